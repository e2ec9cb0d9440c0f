package devlight.io.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for the arc chart: draws one ring per model, the first outermost. Each ring is a full
 * circle in the model's background colour with the progress arc (progress percent of the circle,
 * clockwise from the top) in its colour over it.
 */
public class ArcProgressStackView extends View {
    /**
     * Gap between two rings, as a share of the stroke width.
     */
    private static final float GAP_RATIO = 0.25f;

    private ArrayList<Model> models = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ArcProgressStackView(Context context) {
        this(context, null);
    }

    public ArcProgressStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setModels(ArrayList<Model> models) {
        this.models = models != null ? models : new ArrayList<Model>();
        invalidate();
    }

    public ArrayList<Model> getModels() {
        return models;
    }

    /**
     * Shows the models' progress (redraws at once; no animation here).
     */
    public void animateProgress() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = models.size();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (count == 0 || size <= 0) {
            return;
        }
        // The rings and their gaps share the radius: count strokes plus count - 1 gaps, plus a
        // quarter of the radius left empty in the middle.
        float radius = size / 2f;
        float stroke = radius * 0.75f / (count + (count - 1) * GAP_RATIO);
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        paint.setStrokeWidth(stroke);
        for (int i = 0; i < count; i++) {
            Model model = models.get(i);
            float ringRadius = radius - stroke / 2f - i * stroke * (1 + GAP_RATIO);
            oval.set(centerX - ringRadius, centerY - ringRadius,
                    centerX + ringRadius, centerY + ringRadius);
            paint.setColor(model.getBgColor());
            canvas.drawArc(oval, 0, 360, false, paint);
            float sweep = 360f * model.getProgress() / 100f;
            if (sweep > 0) {
                paint.setColor(model.getColor());
                canvas.drawArc(oval, -90, sweep, false, paint);
            }
        }
    }

    /**
     * One ring: its title, progress in percent (0 to 100), colour and background colour.
     */
    public static class Model {
        private final String title;
        private float progress;
        private int color;
        private final int bgColor;

        public Model(String title, float progress, int color, int bgColor) {
            this.title = title;
            this.color = color;
            this.bgColor = bgColor;
            setProgress(progress);
        }

        /**
         * Values outside 0 to 100 are clamped.
         */
        public void setProgress(float progress) {
            this.progress = Math.max(0f, Math.min(100f, progress));
        }

        /**
         * Sets the progress arc's colour.
         */
        public void setColor(int color) {
            this.color = color;
        }

        public String getTitle() {
            return title;
        }

        public float getProgress() {
            return progress;
        }

        public int getColor() {
            return color;
        }

        public int getBgColor() {
            return bgColor;
        }
    }
}
