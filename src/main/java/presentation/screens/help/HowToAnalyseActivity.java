/*
 * Shows four pages of analysis guidance. Each page's string resource goes through
 * HtmlText.fromHtml before it reaches its text view, and the toolbar's navigation icon closes the
 * screen. Views are found once and reused through the same lazy id-to-View map pattern as the
 * other help screens.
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

public final class HowToAnalyseActivity extends AppCompatActivity {
	/**
	 * Filled on demand by findCachedViewById; keys are boxed view ids.
	 */
	private HashMap cachedViews;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the lookups, because the text views exist only once this layout is
		// inflated.
		setContentView(R.layout.activity_how_to_analyse);

		TextView textView = (TextView) findCachedViewById(ViewIds.howToAnalyseFirstPageInfoTextView);
		String stringText = getString(R.string.how_to_analyse_first_page_text);
		textView.setText(HtmlText.fromHtml(stringText));

		textView = (TextView) findCachedViewById(ViewIds.howToAnalyseSecondPageInfoTextView);
		stringText = getString(R.string.how_to_analyse_second_page_text);
		textView.setText(HtmlText.fromHtml(stringText));

		textView = (TextView) findCachedViewById(ViewIds.howToAnalyseThirdPageInfoTextView);
		stringText = getString(R.string.how_to_analyse_third_page_text);
		textView.setText(HtmlText.fromHtml(stringText));

		textView = (TextView) findCachedViewById(ViewIds.howToAnalyseFourthPageInfoTextView);
		stringText = getString(R.string.how_to_analyse_fourth_page_text);
		textView.setText(HtmlText.fromHtml(stringText));

		// Uses the same toolbar id as HelpActivity, so this layout must declare a view with that
		// id.
		Toolbar helpToolbar = (Toolbar) findCachedViewById(ViewIds.helpToolbar);
		helpToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				HowToAnalyseActivity.this.finish();
			}
		});
	}
	public View findCachedViewById(int i) {
		if (this.cachedViews == null)
			this.cachedViews = new HashMap();

		View view = (View) this.cachedViews.get(i);
		// Null is cached but still treated as a miss, so a missing id triggers a fresh search each
		// time.
		if (view == null) {
			view = this.findViewById(i);
			this.cachedViews.put(i, view);
		}

		return view;
	}
}
