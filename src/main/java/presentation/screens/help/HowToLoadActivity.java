/*
 * Shows three pages of guidance on loading analyses into the app. Each page's string resource goes
 * through HtmlText.fromHtml before reaching its text view, and the toolbar's navigation icon
 * closes the screen. Views are cached in a lazily created id-to-View map.
 */
package presentation.screens.help;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import text.HtmlText;

import java.util.HashMap;

import app.ids.ViewIds;

import ru.etta.R;

public final class HowToLoadActivity extends AppCompatActivity {
	/**
	 * Holds views found so far, keyed by boxed id; created on first use.
	 */
	private HashMap cachedViews;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to precede the lookups, which search only the inflated layout.
		setContentView(R.layout.activity_how_to_load);

		TextView textView = (TextView) findCachedViewById(ViewIds.howToLoadFirstPageInfoTextView);
		String stringText = getString(R.string.how_to_load_first_page_text);
		textView.setText(HtmlText.fromHtml(stringText));

		textView = (TextView) findCachedViewById(ViewIds.howToLoadSecondPageInfoTextView);
		stringText = getString(R.string.how_to_load_second_page_text);
		textView.setText(HtmlText.fromHtml(stringText));

		textView = (TextView) findCachedViewById(ViewIds.howToLoadThirdPageInfoTextView);
		stringText = getString(R.string.how_to_load_third_page_text);
		textView.setText(HtmlText.fromHtml(stringText));

		Toolbar helpToolbar = (Toolbar) findCachedViewById(ViewIds.helpToolbar);
		helpToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// Returns to the screen beneath on the back stack, normally the help menu.
				HowToLoadActivity.this.finish();
			}
		});
	}

	public View findCachedViewById(int i) {
		if (this.cachedViews == null)
			this.cachedViews = new HashMap();

		View view = (View) this.cachedViews.get(i);
		// A null stored for an absent id is still a miss and gets searched again.
		if (view == null) {
			view = this.findViewById(i);
			this.cachedViews.put(i, view);
		}

		return view;
	}
}
