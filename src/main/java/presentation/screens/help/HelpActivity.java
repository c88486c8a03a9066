/*
 * Shows the help menu, where each of three buttons starts its own help screen as a new activity
 * and the toolbar's navigation icon closes this one. onCreate sets the layout first and then
 * reaches every view through findCachedViewById, which keeps found views in a lazily created map
 * for this activity instance.
 */
package presentation.screens.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

import app.ids.ViewIds;

import ru.etta.R;

public final class HelpActivity extends AppCompatActivity {

	/**
	 * Maps a view id, boxed as Integer, to the View found for it; it is created on first lookup
	 * and never cleared.
	 */
	private HashMap cachedViews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any lookup, or findViewById returns null and the listener
		// calls below throw.
		setContentView(R.layout.activity_help);

		AppCompatButton howToAnalyseAppButton = (AppCompatButton) findCachedViewById(ViewIds.howToAnalyseAppButton);
		howToAnalyseAppButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				Intent intent = new Intent(HelpActivity.this, HowToAnalyseActivity.class);
				HelpActivity.this.startActivity(intent);
			}
		});

		AppCompatButton howToConnectAnalyserToPhone =
				(AppCompatButton) findCachedViewById(ViewIds.howToConnectAnalyserToPhone);
		howToConnectAnalyserToPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				Intent intent = new Intent(HelpActivity.this, HowToConnectActivity.class);
				HelpActivity.this.startActivity(intent);
			}
		});

		AppCompatButton howToLoadAnalysesInApp =
				(AppCompatButton) findCachedViewById(ViewIds.howToLoadAnalysesInApp);
		howToLoadAnalysesInApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				Intent intent = new Intent(HelpActivity.this, HowToLoadActivity.class);
				HelpActivity.this.startActivity(intent);
			}
		});

		Toolbar helpToolbar = (Toolbar) findCachedViewById(ViewIds.helpToolbar);
		helpToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// Ends only this activity, so the screen beneath it on the back stack shows again.
				HelpActivity.this.finish();
			}
		});
	}

	public View findCachedViewById(int i) {
		if (this.cachedViews == null)
			this.cachedViews = new HashMap();

		View view = (View) this.cachedViews.get(i);
		// A null result is stored but still counts as a miss, so an id absent from the layout is
		// searched again on every call.
		if (view == null) {
			view = this.findViewById(i);
			this.cachedViews.put(i, view);
		}

		return view;
	}
}
