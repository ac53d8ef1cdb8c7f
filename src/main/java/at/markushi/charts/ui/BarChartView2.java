/*
 * Draws each item as a gray vertical bar whose height is its share of the series sum. setChartData
 * keeps the given series and onSizeChanged stores the size; both run compile, which builds one
 * rectangle per item only when there are items and a nonzero width, and sets compiled so that
 * onDraw draws them.
 */
package at.markushi.charts.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import at.markushi.charts.data.CategoryData;
import at.markushi.charts.data.CategorySeries;

public class BarChartView2 extends ChartView {

    private CategorySeries data;
    private Paint rectPaint;
    /**
     * One rectangle per item, in item order, each tagged with its item's color.
     */
    private ColoredRectF[] rects;
    private int width;
    private int height;
    private boolean compiled=false;

    class ColoredRectF extends RectF
    {
        int color;
    }

    public BarChartView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public BarChartView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChartView2(Context context) {
        super(context);
        init();
    }

    private void init()
    {
        rectPaint=new Paint();
        rectPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onCategorySelected(CategoryData d) {
    }


    @Override
    public void setSaturation(float value) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(compiled) {

            for (ColoredRectF r : rects)
                canvas.drawRect(r, rectPaint);
        }
    }

    @Override
    public void setCategorySelectionListener(CategorySelectionListener listener) {
    }

    @Override
    public void setChartData(CategorySeries data) {
        // Keeps the caller's series itself, so it is read again on every compile.
        this.data = data;
        compile();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width=w;
        height=h;
        compile();
        if(this.compiled)
            invalidate();
    }

    private void compile()
    {
        // Returns with the bars cleared when there is nothing to compile.
        compiled=false;
        if(data==null||data.items.isEmpty()||width==0)
            return;
        rects=new ColoredRectF[data.items.size()];
        // Each item gets an equal slot of the content width; trimming a third from each side
        // leaves the bar the middle third: 300 px and 3 items give step 100 and the first bar from
        // 33.3 to 66.7.
        float step=(float)(width-getPaddingLeft()-getPaddingRight())/data.items.size();
        float x=getPaddingLeft();
        float h=height-getPaddingTop()-getPaddingBottom();
        float paddingX= step/3.0f;
        ColoredRectF tmp;
        for(int i=0;i<data.items.size();i++ )
        {
            tmp=new ColoredRectF();
            tmp.left=x+paddingX;
            tmp.right=tmp.left+step-paddingX-paddingX;
            tmp.bottom=height-getPaddingBottom();
            tmp.color=data.items.get(i).color;

            // An item equal to the sum fills the full content height; half the sum reaches the
            // middle.
            float progress = 1.0f-(float)(data.items.get(i).value / data.sum);
            tmp.top=getPaddingTop()+h*progress;
            rects[i]=tmp;
            x+=step;
        }
        // All bars share one gray paint.
        int color=Color.GRAY;
        rectPaint.setColor(color);
        compiled=true;
    }
}
