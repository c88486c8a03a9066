/* Stand-in: AppCompat's LinearLayoutCompat under the obfuscated name the code extends. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class f0 extends LinearLayoutCompat {
    public f0(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
