// Stand-in for MPAndroidChart's BarChart: a View that draws its entries as plain filled bars scaled to the largest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(Color.rgb(0x42, 0x85, 0xF4));
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data set, the view stays blank, unlike MPAndroidChart, which draws its no-data
        // text.
        if (data == null || data.getDataSet() == null || data.getDataSet().getEntryCount() == 0) {
            return;
        }
        int count = data.getDataSet().getEntryCount();
        float maxY = 0f;
        for (BarEntry entry : data.getDataSet().getEntries()) {
            maxY = Math.max(maxY, entry.getY());
        }
        // Only bars are drawn, scaled from zero. There are no axes, labels or legend, and negative
        // values become empty bars, whereas the library draws negative bars below the zero line.
        if (maxY <= 0f) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float slot = width / count;
        float barWidth = slot * 0.7f;
        for (int i = 0; i < count; i++) {
            float y = Math.max(0f, data.getDataSet().getEntryForIndex(i).getY());
            float barLeft = left + i * slot + (slot - barWidth) / 2f;
            float barTop = bottom - (bottom - top) * (y / maxY);
            canvas.drawRect(barLeft, barTop, barLeft + barWidth, bottom, barPaint);
        }
    }
}
