/*
 * Draws a list of floats as one stroked line. Points are spread evenly across the width, and each
 * value is scaled against the list's largest, so the maximum touches the top. setChartData stores
 * the list and asks for a redraw, and toBitmap renders the same drawing off screen for the report.
 */
package presentation.screens.uroflowmeterResult;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

import ru.etta.R;

/**
 * The flow chart: the values of UroflowmeterAnalyseKt.getChartData as one line, one point a second from left
 * to right, the highest value at the top.
 */
public final class UroflowmeterChartView extends View {

    /**
     * The 2 dp stroke width, converted to pixels, also serves as the edge inset in onDraw.
     */
    private final Paint paint;
    /**
     * Reused on every draw and reset first, so no points from earlier data remain.
     */
    private final Path path;
    private List<Float> chartData;

    public UroflowmeterChartView(Context context) {
        super(context);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        this.paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        this.path = new Path();
        this.chartData = Collections.emptyList();
    }

    public final void setChartData(List<Float> chartData) {
        this.chartData = chartData;
        invalidate();
    }

    /**
     * The chart as it is drawn now, for the report.
     */
    public final Bitmap toBitmap() {
        // Needs a laid-out view, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = chartData.size();
        // A line needs two points.
        if (count < 2) {
            return;
        }
        float max = Collections.max(chartData);
        // Inset by the stroke so the line is not cut at the edges.
        float inset = paint.getStrokeWidth();
        float width = getWidth() - 2 * inset;
        float height = getHeight() - 2 * inset;
        path.reset();
        for (int i = 0; i < count; i++) {
            // With 3 points over a width of 200, the x offsets are 0, 100 and 200; dividing by
            // count - 1 puts the last point on the right edge.
            float x = inset + width * i / (count - 1);
            // Screen y grows downward: height 100, max 8 and value 4 give inset + 50. With max 0,
            // every point lies on the bottom line and the division is skipped.
            float y = inset + height - (max > 0f ? height * chartData.get(i) / max : 0f);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
