/*
 * Draws a chart marker that shows the x label of the highlighted point and, in a small list, the
 * value of every series at that point. Callers supply the x labels, the series and optional names
 * through setters before the chart highlights anything. refreshContent then builds one MarkerData
 * per series and hands the list to MarkerAdapter. getXOffset flips the marker to the left of the
 * point near the right screen edge, using the screen width captured in the constructor.
 */
package com.quavavia.shopmanager.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.BindingViewHolder;
import com.quavavia.shopmanager.databinding.ItemMarkerBinding;
import com.quavavia.shopmanager.utils.ColorUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyMarkerView extends MarkerView {

    private TextView mContentTv;
    private LinearLayout mLinearLayout;
    private ArrayList<String> xValues;
    private MarkerAdapter mAdapter;
    private List<ArrayList<Entry>> yVals;
    private List<String> names;
    private int mWidth;
    private boolean mIsAmount = true;
    private double yMaxValue;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metric);
        // This is the full display width, not the chart width; getXOffset compares against it.
        mWidth = metric.widthPixels;
        mContentTv = (TextView) findViewById(R.id.tv_content);
        mLinearLayout = (LinearLayout) findViewById(R.id.llv);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        mAdapter = new MarkerAdapter(context);
        recyclerView.setAdapter(mAdapter);
    }

    public void setMaxValue(double yMaxValue) {
        this.yMaxValue = yMaxValue;
    }

    public void setIsAmount(boolean isAmount) {
        this.mIsAmount = isAmount;
    }

    public void setxValues(ArrayList<String> xValues) {
        this.xValues = xValues;
    }

    public void setyVals(List<ArrayList<Entry>> yVals) {
        this.yVals = yVals;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int position = e.getXIndex();
        // Without series nothing is refreshed and the marker keeps its previous content. Otherwise
        // xValues must be set and every series needs an entry at position, or get throws.
        if (yVals == null) {
            return;
        }
        mContentTv.setText(xValues.get(position));
        List<MarkerData> data = new ArrayList<>();
        int index = 0;
        for (ArrayList<Entry> ys : yVals) {
            MarkerData markerData = new MarkerData();
            // Names are used only when there is exactly one per series; for example, two series
            // with three names leave every name null.
            if (names != null && names.size() == yVals.size()) {
                markerData.name = names.get(index);
            }
            markerData.yValue = ys.get(position).getValDouble();
            data.add(markerData);
            index++;
        }
        mAdapter.setDataList(data);
    }

    @Override
    public int getXOffset(float xpos) {
        int xoffset;
        int width = getWidth();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
        // Example: on a 1080-pixel screen with a 300-pixel marker, xpos 700 leaves 380 pixels so
        // the marker sits right of the point, while xpos 900 leaves 180 and it shifts left by its
        // width.
        if (mWidth - xpos > width) {
            xoffset = 0;
        } else {
            xoffset = -width;
        }
        return xoffset;
    }

    @Override
    public int getYOffset(float ypos) {
        // Shifting up by the full height places the marker above the highlighted point.
        return -getHeight();
    }

    /**
     * An inner class, so each bind reads the outer view's current mIsAmount.
     */
    public class MarkerAdapter extends BaseAdapter<MarkerData> {
        private final LayoutInflater mLayoutInflater;

        public MarkerAdapter(Context context) {
            mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemMarkerBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_marker, parent, false);
            return new BindingViewHolder<>(binding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position) {
            MarkerData markerData = mDataList.get(position);
            ItemMarkerBinding binding = (ItemMarkerBinding) holder.getBinding();
            binding.setIsAmount(mIsAmount);
            binding.setVariable(23, markerData);
            binding.executePendingBindings();
            // position % 3 cycles rows through the first three marker colors, so a fourth series
            // reuses the first color.
            int lineChartMarkerColor = ColorUtils.LINE_CHART_MARKER_COLORS[position % 3];
            ((ItemMarkerBinding) holder.getBinding()).tvColor.getBackground().setColorFilter(lineChartMarkerColor, PorterDuff.Mode.SRC_OVER);
        }
    }

    public class MarkerData implements Serializable {
        public Double yValue;
        public String xValue;
        public String name;

    }
}
