/* Stand-in: AndroidX DialogFragment under the obfuscated name the code extends; n is onCreateDialog, J onDestroyView, Y requireContext. */
package a.j.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class c_2 extends DialogFragment {
    public Dialog n(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public void J() {
        super.onDestroyView();
    }

    public final Context Y() {
        return requireContext();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return n(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        J();
    }
}
