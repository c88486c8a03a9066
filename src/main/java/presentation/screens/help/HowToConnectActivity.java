/*
 * Shows four pages of guidance on connecting the analyser to the phone. Each page's string
 * resource is passed through HtmlText.fromHtml and set on its text view, and the toolbar's
 * navigation icon finishes the activity. View lookups go through a lazily built per-instance map,
 * so repeated ids skip findViewById.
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

public final class HowToConnectActivity extends AppCompatActivity {
	/**
	 * Maps boxed view ids to found views; null until the first lookup.
	 */
	private HashMap cachedViews;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lookups below depend on this inflated layout; before it they would find nothing and the
		// setText calls would throw.
		setContentView(R.layout.activity_how_to_connect);

		TextView textView = (TextView) findCachedViewById(ViewIds.howToConnectFirstPageInfoTextView);
		String stringText = getString(R.string.how_to_connect_first_page_text);
		textView.setText(HtmlText.fromHtml(stringText));

		textView = (TextView) findCachedViewById(ViewIds.howToConnectSecondPageInfoTextView);
		stringText = getString(R.string.how_to_connect_second_page_text);
		textView.setText(HtmlText.fromHtml(stringText));

		textView = (TextView) findCachedViewById(ViewIds.howToConnectThirdPageInfoTextView);
		stringText = getString(R.string.how_to_connect_third_page_text);
		textView.setText(HtmlText.fromHtml(stringText));

		textView = (TextView) findCachedViewById(ViewIds.howToConnectFourthPageInfoTextView);
		stringText = getString(R.string.how_to_connect_fourth_page_text);
		textView.setText(HtmlText.fromHtml(stringText));

		// The shared helpToolbar id must exist in this layout as well.
		Toolbar helpToolbar = (Toolbar) findCachedViewById(ViewIds.helpToolbar);
		helpToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				HowToConnectActivity.this.finish();
			}
		});
	}
	public View findCachedViewById(int i) {
		if (this.cachedViews == null)
			this.cachedViews = new HashMap();

		View view = (View) this.cachedViews.get(i);
		// A stored null does not count as a hit, so an id missing from the layout is looked up
		// again on each call.
		if (view == null) {
			view = this.findViewById(i);
			this.cachedViews.put(i, view);
		}

		return view;
	}
}
