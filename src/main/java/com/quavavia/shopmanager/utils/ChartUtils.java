/*
 * Builds and styles MPAndroidChart line and pie charts for the shop report screens from the app's
 * report models. Each line-chart entry method zeroes the three static extremes. It then turns its
 * models into x labels and one entry list per series, while getFormatValue records the largest and
 * smallest values. setData then rescales every entry with chartFormat, builds coloured
 * LineDataSets, attaches a MyMarkerView and scrolls to the first non-zero column. Pie entry
 * methods turn ratio fields into entries for setPieData, which drops zero slices and picks
 * colours, while initLineChart and initPieChart apply styling that does not depend on the data.
 */
package com.quavavia.shopmanager.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;

import com.common.lib.utils.DensityUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.IncomeTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.PieChartEnum;
import com.quavavia.shopmanager.activity.report.enums.ReportPurchaseRatioEnum;
import com.quavavia.shopmanager.activity.report.enums.ReportReturnRatioEnum;
import com.quavavia.shopmanager.activity.report.enums.SaleRatioSingleEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.DateNode;
import com.quavavia.shopmanager.model.IncomeRatioModel;
import com.quavavia.shopmanager.model.ReportBadTrendModel;
import com.quavavia.shopmanager.model.ReportInventoryTrendModel;
import com.quavavia.shopmanager.model.ReportRatioModel;
import com.quavavia.shopmanager.model.SaleRatioModel;
import com.quavavia.shopmanager.model.SalesNodeModel;
import com.quavavia.shopmanager.widget.MyLineChart;
import com.quavavia.shopmanager.widget.MyMarkerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The three static fields are shared by every chart this class builds. Each line set*Data method
 * zeroes them, getFormatValue widens mMaxValue and mMinValue while entries are built, and setData
 * reads them, so one chart's build must finish before another's starts. mMaxYValue is raised by
 * chartFormat to the largest scaled value.
 */
public class ChartUtils {
    // 最大值
    private static double mMaxValue;
    // 最小值
    private static double mMinValue;
    // Y轴最大值
    private static double mMaxYValue;

    /**
     * @Description: TODO(初始化 LineChart 通用属性)
     * @param
     * @return void
     */
    public static void initLineChart(MyLineChart chart, int tipId) {
        // no description text
        chart.setDescription("");
        // 表格可touch
        chart.setTouchEnabled(true);
        // 拖曳摩擦
        chart.setDragDecelerationFrictionCoef(0.9f);
        // 启用拖拽
        chart.setDragEnabled(true);
        // 启用以后x轴就可以放大
        chart.setScaleXEnabled(false);
        // 启用以后y轴就可以放大
        chart.setScaleYEnabled(false);
        // 表格最大可见数量
        chart.setMaxVisibleValueCount(7);
        // 表格背景无
        chart.setDrawGridBackground(false);
        // 拖拽时可高光
        chart.setHighlightPerDragEnabled(true);
        // 启用在X轴和Y轴的无线缩放
        chart.setPinchZoom(true);
        // 内边距
        chart.setPadding(30, 0, 30, 0);
        // 提示文字
        chart.setNoDataText(ResourceUtils.getStringAsId(tipId));
        // The no-data text gets its colour and size through the library's private mInfoPaint
        // field, reached by reflection on the Chart class; if the lookup or cast fails the
        // exception is printed and the text keeps the library's default style.
        try {
            Field field = Chart.class.getDeclaredField("mInfoPaint");
            field.setAccessible(true);
            Object o = field.get(chart);
            Paint mInfoPaint = (Paint) o;
            mInfoPaint.setColor(ResourceUtils.getColorAsId(R.color.silver));
            mInfoPaint.setTextSize(ResourceUtils.getDimensAsId(R.dimen.text_size_normal));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //  标签配置
        Legend l = chart.getLegend();
        // 标签位置
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        // 标签支持换行
        l.setWordWrapEnabled(true);
        // 标签样式
        l.setForm(Legend.LegendForm.CIRCLE);
        // 标签尺寸大小
        l.setFormSize(6f);
        // 标签间距
        l.setFormToTextSpace(12f);
        // 标签文字大小
        l.setTextSize(15f);
        l.setTextColor(ResourceUtils.getColorAsId(R.color.light_black));
        // axis坐标配置
        XAxis xAxis = chart.getXAxis();
        // 坐标字体-默认
        xAxis.setTypeface(Typeface.DEFAULT);
        // 坐标字体大小
        xAxis.setTextSize(12f);
        // 坐标位置-最底端
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 启用坐标
        xAxis.setEnabled(true);
        // 坐标字体颜色
        xAxis.setTextColor(ResourceUtils.getColorAsId(R.color.silver));
        // 坐标颜色
        xAxis.setAxisLineColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
        //启用绘制网格线
        xAxis.setDrawGridLines(true);
        // 网格线颜色
        xAxis.setGridColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
        // 网格线尺寸
        xAxis.setGridLineWidth(1f);
        // 启用绘制坐标
        xAxis.setDrawAxisLine(true);
        // 网格线样式
        xAxis.enableGridDashedLine(DensityUtils.dip2px(AppApplication.getInstance(), 5f), 10000f, 0f);
        // y轴配置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(ResourceUtils.getColorAsId(R.color.silver));
        leftAxis.setGridColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
        // A dash gap of 0 makes the horizontal grid lines draw solid.
        leftAxis.enableGridDashedLine(30f, 0f, 0f);
        leftAxis.setDrawAxisLine(false);
        //绘制标签，默认启用
        leftAxis.setDrawLabels(true);
        // With the right axis disabled, values are labelled only on the left axis.
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * @Description: TODO(初始化图表数据)
     * @param @param xValues
     * @param @param yVals
     * @param @param names
     * @return void
     */
    public static void setData(MyLineChart chart, int noDataId, ArrayList<String> xValues, List<ArrayList<Entry>> yVals, List<String> names) {
        // Defaults isAmount to true, which setData passes on to both the chart and its marker
        // view.
        setData(chart, noDataId, xValues, yVals, names, true);
    }

    /**
     * @Description: TODO(初始化图表数据)
     * @param @param xValues
     * @param @param yVals
     * @param @param names
     * @return void
     */
    public static void setData(MyLineChart chart, int noDataId, ArrayList<String> xValues, List<ArrayList<Entry>> yVals, List<String> names, boolean isAmount) {
        // Only a non-empty label list leads to a drawn chart; null or empty labels take the
        // no-data branch even when yVals has entries.
        if (xValues != null && !xValues.isEmpty()) {
            //设置图表宽度
            setWidth(chart, xValues);
            // DataSet用来渲染图表
            List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            // Each element of yVals becomes one line, and its entries are rescaled in place before
            // the set is built, so the lists the caller passed, and later hands to the marker,
            // hold the scaled values.
            int size = yVals.size();
            for (int i = 0; i < size; i++) {
                ArrayList<Entry> entrys = yVals.get(i);
                for (Entry entry : entrys) {
                    // Scaling uses the raw maximum collected by getFormatValue, so every series on
                    // the chart is divided by the same factor; with a maximum of 250000, an entry
                    // of 50000 becomes 5.
                    entry.setYVal(chartFormat(mMaxValue, entry.getValDouble()));
                }
                String name = "";
                // When names are given, names.get(i) labels line i, so names needs one entry per
                // series; with null or empty names the legend shape size is 0 and each set gets an
                // empty label.
                if (names != null && !names.isEmpty()) {
                    chart.getLegend().setFormSize(6f);
                    name = names.get(i);
                } else {
                    chart.getLegend().setFormSize(0f);
                }
                LineDataSet set1 = new LineDataSet(yVals.get(i), name);
                // The colour depends on the series count and the index, so line i, its point
                // circles and its legend circle share one colour.
                int color = ColorUtils.getColor(size, i);
                // 颜色设置
                set1.setColor(color);
                // 表格条尺寸
                set1.setLineWidth(2f);
                // 提示点的颜色设置
                set1.setCircleColor(color);
                // 点的尺寸大小
                set1.setCircleRadius(3f);
                // 点的空心尺寸大小
                set1.setCircleHoleRadius(1.5f);
                // 启用水平highlight指示线
                set1.setDrawHorizontalHighlightIndicator(false);
                // 启用垂直highlight指示线
                set1.setDrawVerticalHighlightIndicator(true);
                // 点击按下尺寸
                set1.setHighlightLineWidth(1f);
                // 点击按下显示的虚线样式
                set1.enableDashedHighlightLine(20f, 0f, 0f);
                // 点击按下的虚线颜色
                set1.setHighLightColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
                set1.setMode(LineDataSet.Mode.LINEAR);
                // 设置中线空心的颜色
                set1.setCircleColorHole(ResourceUtils.getColorAsId(R.color.white));
                dataSets.add(set1);
            }
            // Labels go to the LineData while each set carries x indices starting at 0, so entry j
            // sits over label j.
            LineData data = new LineData(xValues, dataSets);
            // 隐藏labels数据
            data.setValueFormatter(new ValueFormatter() {
                // Returns an empty string for every point, so no numbers are drawn beside points;
                // values are shown on touch through the marker view set below.
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "";
                }
            });
            chart.setIsAmount(isAmount);
            chart.setMaxValue(mMaxValue);
            // A minimum of 0 or above pins the left axis at zero; a negative value recorded by
            // getFormatValue lets the axis extend below zero.
            if (mMinValue >= 0) {
                chart.getAxisLeft().setStartAtZero(true);
            } else {
                chart.getAxisLeft().setStartAtZero(false);
            }
            chart.setData(data);
            // 当图表被点击时显示
            MyMarkerView mv = new MyMarkerView(AppApplication.getInstance(), R.layout.view_marker);
            // The marker receives the same names, labels, scaled entry lists and raw maximum as
            // the chart, so what it shows on touch matches the drawn lines.
            mv.setIsAmount(isAmount);
            mv.setNames(names);
            mv.setxValues(xValues);
            mv.setyVals(yVals);
            mv.setMaxValue(mMaxValue);
            chart.setMarkerView(mv);
            //同时显示标签数
            chart.setMaxVisibleValueCount(7);
            //动画
            chart.animateY(800);
            // The view is moved only after data, zoom and redraw are in place, scrolling to the x
            // index chosen by getXIndex.
            chart.invalidate();
            // 默认移动XIndex
            chart.moveViewToX(getXIndex(yVals));
        } else {
            // The empty branch still replaces the chart data with an empty LineData, so lines from
            // an earlier call disappear, and the no-data text is switched to noDataId.
            chart.setData(new LineData(xValues, new ArrayList<ILineDataSet>()));
            chart.setNoDataText(ResourceUtils.getStringAsId(noDataId));
            chart.invalidate();
        }
    }

    /**
     * @Description: TODO(获取index)
     * @param @param yVals
     * @param @return
     * @return float
     */
    private static float getXIndex(List<ArrayList<Entry>> yVals) {
        // Scans columns left to right and, within a column, every series, returning the first
        // column where any entry is non-zero, stepped back by one through getTrueIndex. If all
        // series are 0 at indices 0 to 2 and one has a value at 3, the result is 2; an all-zero or
        // empty input gives 0.
        int row = 0;
        int totleIndex = 0;
        if (yVals == null || yVals.isEmpty()) {
            return getTrueIndex(row);
        }
        row = yVals.size();
        // The column count comes from the first series, so every other series needs at least that
        // many entries.
        totleIndex = yVals.get(0).size();
        for (int i = 0; i < totleIndex; i++) {
            for (int j = 0; j < row; j++) {
                Entry entry = yVals.get(j).get(i);
                if (entry.getVal() != 0) {
                    return getTrueIndex(i);
                }
            }
        }
        return getTrueIndex(0);
    }

    /**
     * @Description: TODO(返回真正显示数据)
     * @param @param index
     * @param @return
     * @return int
     */
    private static int getTrueIndex(int index) {
        // Index 0 stays 0 so the step back never goes negative; any other index is lowered by one
        // so the point before the first data stays in view.
        if (index == 0) {
            return 0;
        }
        return index - 1;
    }

    /**
     * @Description: TODO(设置图表宽度)
     * @param @param xValues
     * @return void
     */
    private static void setWidth(MyLineChart chart, ArrayList<String> xValues) {
        // X scaling is switched on only around this programmatic zoom and off again at the end,
        // matching the disabled X scaling set in initLineChart.
        chart.setScaleXEnabled(true);
        Matrix touchMatrix = chart.getViewPortHandler().getMatrixTouch();
        // The touch matrix is reset first so the zoom is measured from scale 1 and does not stack
        // on a zoom left by an earlier call.
        touchMatrix.reset();
        // More than seven labels zooms X by the label count divided by seven, so about seven
        // columns fit on screen: 14 labels give a factor of 2 and 21 give 3, while seven or fewer
        // keep a factor of 1.
        if (xValues.size() > 7) {
            chart.zoom((float) (xValues.size() / Double.valueOf(7)), 1, 0, 0);
        } else {
            chart.zoom(1, 1, 0, 0);
        }
        chart.setScaleXEnabled(false);
    }

    /**
     * Reads the screen width through the Activity stored as the chart's tag; without a tag the new
     * DisplayMetrics is returned untouched and the width is 0, and a tag that is not an Activity
     * makes the cast throw.
     */
    private static int getWidth(MyLineChart chart) {
        DisplayMetrics dm = new DisplayMetrics();
        if (chart.getTag() != null) {
            Activity activity = (Activity) chart.getTag();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }

    /**
     * @Description: TODO(设置销售占比曲线数据)
     * @param @param saleRatioModels
     * @return void
     */
    public static void setSalesRatioData(List<SaleRatioModel> saleRatioModels, MyLineChart chart, int noDataId) {
        // Zeroing the extremes first keeps maxima from an earlier chart out of this chart's
        // scaling.
        mMaxYValue = 0;
        mMaxValue = 0;
        mMinValue = 0;
        ArrayList<String> xys = new ArrayList<String>();
        List<ArrayList<Entry>> yVals = new ArrayList<ArrayList<Entry>>();
        List<String> names = new ArrayList<>();
        ArrayList<Entry> yVal;
        // Only the first three models become series; the iterator removes every later model, so
        // the caller's list is shortened to three.
        if (saleRatioModels != null && !saleRatioModels.isEmpty()) {
            int size = saleRatioModels.size();
            int i = 0;
            Iterator<SaleRatioModel> it = saleRatioModels.iterator();
            while (it.hasNext()) {
                SaleRatioModel saleRatioModel = it.next();
                // 最多显示前三条
                if (i > 2) {
                    it.remove();
                } else {
                    if (saleRatioModel.sales_ratio != null) {
                        List<DateNode> sales_ratio = saleRatioModel.sales_ratio;
                        yVal = new ArrayList<Entry>();
                        int j = 0;
                        for (DateNode dateNode : sales_ratio) {
                            // x labels are taken only from model 0's date nodes; if model 0 has no
                            // sales_ratio, no labels are collected and setData shows the no-data
                            // text.
                            if (i == 0) {
                                xys.add(dateNode.date_node);
                            }
                            // Each value passes through getFormatValue so the maximum and minimum
                            // later read by setData include it.
                            double value = getFormatValue(dateNode.value);
                            yVal.add(new Entry(value, j));
                            j++;
                        }
                        yVals.add(yVal);
                    }
                    // A name is added only for a model that also produced a series, and only for a
                    // head shop; otherwise names stays empty and setData hides the legend shape.
                    if (saleRatioModel.sales_ratio != null && AppApplication.getInstance().mUserModel.isHeaderShop()) {
                        names.add(saleRatioModel.shop_name);
                    }
                }
                i++;
            }
        }
        // Uses the five-argument setData, so this chart is always treated as amounts.
        setData(chart, noDataId, xys, yVals, names);
    }

    /**
     * @Description: TODO(设置销售分析多元曲线数据)
     * @param @param nodeModels
     * @return void
     */
    public static void setSaleSinleData(IEnum[] iEnums, List<SalesNodeModel> nodeModels, MyLineChart chart, int noDataId) {
        // Builds one line per enum over the same nodes, with x labels taken from the first pass
        // only.
        mMaxYValue = 0;
        mMaxValue = 0;
        mMinValue = 0;
        ArrayList<String> xys = new ArrayList<String>();
        List<String> names = new ArrayList<>();
        boolean isAmount = true;
        ArrayList<ArrayList<Entry>> yVals = new ArrayList<ArrayList<Entry>>();
        ArrayList<Entry> yVal;
        if (nodeModels != null && !nodeModels.isEmpty()) {
            int i = 0;
            // A null enum array leaves both lists empty, which leads to the no-data branch of
            // setData.
            if (iEnums != null) {
                for (IEnum iEnum : iEnums) {
                    yVal = new ArrayList<Entry>();
                    int j = 0;
                    for (SalesNodeModel nodeModel : nodeModels) {
                        if (i == 0) {
                            xys.add(nodeModel.date_node);
                        }
                        double value = 0;
                        // An enum matched by none of these branches contributes 0 for every node.
                        if (iEnum.equals(SaleRatioSingleEnum.SALES_AMOUNT)) {
                            value = nodeModel.sale_amount;
                        } else if (iEnum.equals(SaleRatioSingleEnum.PROFIT)) {
                            value = nodeModel.profit;
                        } else if (iEnum.equals(SaleRatioSingleEnum.CUSTOMER_PRICE)) {
                            value = nodeModel.customer_price;
                        } else if (iEnum.equals(SaleRatioSingleEnum.VIP_AMOUNT)) {
                            value = nodeModel.vip_amount;
                        } else if (iEnum.equals(SaleRatioSingleEnum.DISSCOUNT_AMOUNT)) {
                            value = nodeModel.discount_amount;
                        } else if (iEnum.equals(SaleRatioSingleEnum.SLAES_NUM)) {
                            value = nodeModel.sale_num;
                            // Choosing sales count for any series turns isAmount off for the whole
                            // chart, including amount series beside it; for example [SALES_AMOUNT,
                            // SLAES_NUM] draws two lines with isAmount false.
                            isAmount = false;
                        }
                        value = getFormatValue(value);
                        yVal.add(new Entry(value, j));
                        j++;
                    }
                    yVals.add(yVal);
                    i++;
                    // The legend name is the enum's key, appended in series order, so names.get(i)
                    // in setData matches line i.
                    names.add(iEnum.getKey());
                }
            }
        }
        setData(chart, noDataId, xys, yVals, names, isAmount);
    }

    /**
     * @Description: TODO(设置销售分析商品多元曲线数据)
     * @param @param nodeModels
     * @return void
     */
    public static void setSaleSinleGoodsData(ArrayList<IEnum> iEnums, List<SalesNodeModel> nodeModels, MyLineChart chart, int noDataId) {
        // Follows the same pattern as setSaleSinleData but reads the goods fields of
        // SalesNodeModel.
        mMaxYValue = 0;
        mMaxValue = 0;
        mMinValue = 0;
        ArrayList<String> xys = new ArrayList<String>();
        List<String> names = new ArrayList<>();
        ArrayList<ArrayList<Entry>> yVals = new ArrayList<ArrayList<Entry>>();
        ArrayList<Entry> yVal;
        boolean isAmount = true;
        if (nodeModels != null && !nodeModels.isEmpty()) {
            int i = 0;
            if (iEnums != null) {
                for (IEnum iEnum : iEnums) {
                    yVal = new ArrayList<Entry>();
                    int j = 0;
                    for (SalesNodeModel nodeModel : nodeModels) {
                        if (i == 0) {
                            // Labels here come from time_node rather than date_node.
                            xys.add(nodeModel.time_node);
                        }
                        double value = 0;
                        if (iEnum.equals(SaleRatioSingleEnum.SALES_AMOUNT)) {
                            value = nodeModel.sale_amount;
                        } else if (iEnum.equals(SaleRatioSingleEnum.PROFIT)) {
                            // Only three enums are matched here, reading profit_amount and
                            // sale_number; any other enum gives 0 for every node.
                            value = nodeModel.profit_amount;
                        } else if (iEnum.equals(SaleRatioSingleEnum.SLAES_NUM)) {
                            value = nodeModel.sale_number;
                            isAmount = false;
                        }
                        value = getFormatValue(value);
                        yVal.add(new Entry(value, j));
                        j++;
                    }
                    yVals.add(yVal);
                    i++;
                    names.add(iEnum.getKey());
                }
            }
        }
        setData(chart, noDataId, xys, yVals, names, isAmount);
    }

    /**
     * @Description: TODO(设置走势分析曲线数据)
     * @param @param dateNodes
     * @return void
     */
    public static void setReportTrendData(IEnum iEnum, List<DateNode> dateNodes, MyLineChart chart, int noDataId) {
        // A single enum is wrapped in a one-element array; a null enum passes null on, giving
        // empty lists and the no-data text.
        IEnum[] iEnums = null;
        if (iEnum != null) {
            iEnums = new IEnum[]{iEnum};
        }
        setReportTrendData(iEnums, dateNodes, chart, noDataId);
    }

    /**
     * @Description: TODO(设置走势分析曲线数据)
     * @param @param iEnums
     * @param @param dateNodes
     * @return void
     */
    public static void setReportTrendData(IEnum[] iEnums, List<DateNode> dateNodes, MyLineChart chart, int noDataId) {
        // The extremes are zeroed so only this chart's values drive scaling and the axis start.
        mMaxYValue = 0;
        mMaxValue = 0;
        mMinValue = 0;
        ArrayList<String> xys = new ArrayList<String>();
        List<String> names = new ArrayList<>();
        ArrayList<ArrayList<Entry>> yVals = new ArrayList<ArrayList<Entry>>();
        ArrayList<Entry> yVal = new ArrayList<Entry>();
        boolean isAmount = true;
        if (dateNodes != null && !dateNodes.isEmpty()) {
            int i = 0;
            if (iEnums != null) {
                // The x labels come from the first enum only; each enum gets its own yVal list and
                // x indices starting at 0.
                for (IEnum iEnum : iEnums) {
                    yVal = new ArrayList<Entry>();
                    int j = 0;
                    for (DateNode node : dateNodes) {
                        if (i == 0) {
                            xys.add(node.date_node);
                        }
                        double value = 0;
                        // Purchase and return enums read the same two node fields, but each
                        // constant needs its own check because equals compares them as distinct
                        // values; either ORDER_NUM sets isAmount false for the chart.
                        if (iEnum.equals(ReportPurchaseRatioEnum.AMOUNT)) {
                            value = node.amount;
                        } else if (iEnum.equals(ReportPurchaseRatioEnum.ORDER_NUM)) {
                            value = node.order_num;
                            isAmount = false;
                        } else if (iEnum.equals(ReportReturnRatioEnum.AMOUNT)) {
                            value = node.amount;
                        } else if (iEnum.equals(ReportReturnRatioEnum.ORDER_NUM)) {
                            value = node.order_num;
                            isAmount = false;
                        }
                        value = getFormatValue(value);
                        yVal.add(new Entry(value, j));
                        j++;
                    }
                    yVals.add(yVal);
                    i++;
                    names.add(iEnum.getKey());
                }
            }
        }
        setData(chart, noDataId, xys, yVals, names, isAmount);
    }

    /**
     * @Description: TODO(报损走势)
     * @param dateNodes
     * @param chart
     * @param noDataId
     */
    public static void setReportBadTrendData(List<ReportBadTrendModel.BadTrend> dateNodes, MyLineChart chart, int noDataId) {
        // Builds two series from the same nodes, breakage times first and breakage count second,
        // sharing labels and x indices.
        mMaxYValue = 0;
        mMaxValue = 0;
        mMinValue = 0;
        ArrayList<String> xys = new ArrayList<String>();
        ArrayList<ArrayList<Entry>> yVals = new ArrayList<ArrayList<Entry>>();
        ArrayList<Entry> yVal = new ArrayList<Entry>();
        if (dateNodes != null && !dateNodes.isEmpty()) {
            int i = 0;
            for (ReportBadTrendModel.BadTrend node : dateNodes) {
                xys.add(node.date_node);
                // These values are added directly rather than through getFormatValue, so the
                // extremes stay at 0; setData then leaves the values unscaled and starts the axis
                // at zero.
                yVal.add(new Entry((float) node.breakage_times, i));
                i++;
            }
            yVals.add(yVal);
            i = 0;
            yVal = new ArrayList<Entry>();
            for (ReportBadTrendModel.BadTrend node : dateNodes) {
                yVal.add(new Entry((float) node.breakage_num, i));
                i++;
            }
            yVals.add(yVal);
        }
        // Names are null, so both lines draw without legend labels and with a legend shape size of
        // 0.
        setData(chart, noDataId, xys, yVals, null);
    }

    /**
     * @Description: TODO(库存走势)
     * @param dateNodes
     * @param chart
     * @param noDataId
     */
    public static void setInventoryTrendData(List<ReportInventoryTrendModel.InventoryTrend> dateNodes, MyLineChart chart, int noDataId) {
        // Builds two series, cost then worth, on shared date labels; unlike the breakage chart
        // both pass through getFormatValue, so large values are rescaled by setData.
        mMaxYValue = 0;
        mMaxValue = 0;
        mMinValue = 0;
        ArrayList<String> xys = new ArrayList<String>();
        ArrayList<ArrayList<Entry>> yVals = new ArrayList<ArrayList<Entry>>();
        ArrayList<Entry> yVal = new ArrayList<Entry>();
        if (dateNodes != null && !dateNodes.isEmpty()) {
            int i = 0;
            for (ReportInventoryTrendModel.InventoryTrend node : dateNodes) {
                xys.add(node.date_node);
                double value = getFormatValue(node.cost);
                yVal.add(new Entry(value, i));
                i++;
            }
            yVals.add(yVal);
            i = 0;
            yVal = new ArrayList<Entry>();
            for (ReportInventoryTrendModel.InventoryTrend node : dateNodes) {
                double value = getFormatValue(node.worth);
                yVal.add(new Entry(value, i));
                i++;
            }
            yVals.add(yVal);
        }
        // Null names hide the legend labels and shapes for both lines.
        setData(chart, noDataId, xys, yVals, null);
    }

    /**
     * @Description: TODO(饼状图属性初始化)
     * @param @param pieChart
     * @param @param isDrawText 是否绘制中间文字
     * @return void
     */
    public static void initPieChart(PieChart pieChart, boolean isDrawText, int tipId) {
        // 需要显示的数据是总体的百分比
        pieChart.setUsePercentValues(true);
        // 不用设置描述
        pieChart.setDescription("");
        // 设置边界
        pieChart.setExtraOffsets(0, 0, 0, 0);
        // 设置摩擦系数
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        // 设置无数据提示文字
        pieChart.setNoDataText(ResourceUtils.getStringAsId(tipId));
        // 设置无数据提示文字颜色和大小
        try {
            // Applies the same reflective restyling of the no-data text as initLineChart, but with
            // the medium text size.
            Field field = Chart.class.getDeclaredField("mInfoPaint");
            field.setAccessible(true);
            Object o = field.get(pieChart);
            Paint mInfoPaint = (Paint) o;
            mInfoPaint.setColor(ResourceUtils.getColorAsId(R.color.silver));
            mInfoPaint.setTextSize(ResourceUtils.getDimensAsId(R.dimen.text_size_medium));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 绘制中间空心
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        // 设置饼状图中间圆边的颜色
        pieChart.setTransparentCircleColor(Color.WHITE);
        // The translucent ring around the hole is white at alpha 110 out of 255.
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setBackgroundColor(Color.WHITE);
        // 设置饼状图中间空白的尺寸大小
        pieChart.setHoleRadius(58f);
        // 设置饼状图中间圆边的尺寸大小
        pieChart.setTransparentCircleRadius(58f);
        // 是否中间文字
        pieChart.setDrawCenterText(isDrawText);
        // The start angle is fixed at 0, and with rotation and tap highlighting off the slices
        // neither turn nor get selected.
        pieChart.setRotationAngle(0);
        // 设置是否能转动
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        // 不显示扇区文字
        pieChart.setDrawSliceText(false);
        // 设置动画
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // 隐藏图例
        Legend l = pieChart.getLegend();
        // With the legend hidden and slice text off, the pie shows no names of its own.
        l.setEnabled(false);
    }

    /**
     * @Description: TODO(设置饼状图数据)
     * @param @param reportRatioModels
     * @param @param ratioEnum
     * @param @param chart
     * @return void
     */
    public static void setReportRatioData(List<ReportRatioModel> reportRatioModels, PieChartEnum ratioEnum, PieChart chart) {
        // Builds one slice per model from the ratio field that ratioEnum picks: amount and goods
        // amount share amount_ratio, and the two count enums share num_ratio. An enum matched by
        // no branch gives 0 for every slice, and setPieData drops those slices.
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        List<String> names = new ArrayList<>();
        int i = 0;
        double mOtherRatio = 0;
        // The list is iterated directly, so it must be non-null.
        for (ReportRatioModel reportRatioModel : reportRatioModels) {
            double bolck = 0;
            if (PieChartEnum.AMOUNT.equals(ratioEnum)) {
                // A ratio whose formatted text is "0" becomes 0 so setPieData drops the slice
                // instead of raising it to 1.
                bolck = isPercentZero((float) reportRatioModel.amount_ratio) ? 0 : (float) reportRatioModel.amount_ratio;
            } else if (PieChartEnum.GOODS_AMOUNT.equals(ratioEnum)) {
                bolck = isPercentZero((float) reportRatioModel.amount_ratio) ? 0 : (float) reportRatioModel.amount_ratio;
            } else if (PieChartEnum.NUM.equals(ratioEnum)) {
                bolck = isPercentZero((float) reportRatioModel.num_ratio) ? 0 : (float) reportRatioModel.num_ratio;
            } else if (PieChartEnum.ORDER_NUM.equals(ratioEnum)) {
                bolck = isPercentZero((float) reportRatioModel.num_ratio) ? 0 : (float) reportRatioModel.num_ratio;
            } else if (PieChartEnum.PROFIT.equals(ratioEnum)) {
                bolck = isPercentZero((float) reportRatioModel.profit_ratio) ? 0 : (float) reportRatioModel.profit_ratio;
            } else if (PieChartEnum.TOTAL_COST.equals(ratioEnum)) {
                bolck = isPercentZero((float) reportRatioModel.cost_ratio) ? 0 : (float) reportRatioModel.cost_ratio;
            } else if (PieChartEnum.TOTAL_WORTH.equals(ratioEnum)) {
                bolck = isPercentZero((float) reportRatioModel.worth_ratio) ? 0 : (float) reportRatioModel.worth_ratio;
            }
            // 超过5条时，从第5条起合并为“其他”
            if (reportRatioModels.size() <= 5 || i < 4) {
                // The slice label is the shop name for a head shop and the category name
                // otherwise.
                Entry entry = new Entry(bolck, i);
                yValues.add(entry);
                if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                    xValues.add(reportRatioModel.shop_name);
                } else {
                    xValues.add(reportRatioModel.category_name);
                }
            } else {
                // From index 4 on, the ratios are summed and added once as an other slice when the
                // last model is reached; with 7 models that gives four own slices plus one slice
                // holding ratios 4, 5 and 6.
                mOtherRatio += bolck;
                if (i == reportRatioModels.size() - 1) {
                    Entry entry = new Entry(mOtherRatio, i);
                    yValues.add(entry);
                    xValues.add(ResourceUtils.getStringAsId(R.string.other));
                }
            }
            i++;
        }
        // The no-data text is always the sales string here, and names stays empty because
        // setPieData does not read it.
        setPieData(chart, R.string.sales_no_data, xValues, yValues, names);
    }

    /**
     * @Description: TODO(设置饼状图数据)
     * @param @param incomeRatioModels
     * @param @param chart
     * @param @param noDataId
     * @return void
     */
    public static void setHeadIncomeRatioData(List<IncomeRatioModel> incomeRatioModels, PieChart chart, int noDataId, int index) {
        // Builds one slice per shop, in list order, from amount_ratio, with ratios that format as
        // "0" forced to 0 as in setReportRatioData.
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        List<String> names = new ArrayList<>();
        int i = 0;
        for (IncomeRatioModel incomeRatioModel : incomeRatioModels) {
            Entry entry = new Entry(isPercentZero((float) incomeRatioModel.amount_ratio) ? 0.0 : (float) incomeRatioModel.amount_ratio, i);
            yValues.add(entry);
            xValues.add(incomeRatioModel.shop_name);
            i++;
        }
        setPieData(chart, noDataId, xValues, yValues, names);
    }

    /**
     * @Description: TODO(设置饼状图数据)
     * @param @param incomeRatioModel
     * @param @param chart
     * @param @param noDataId
     * @return void
     */
    public static void setShopIncomeRatioData(IncomeRatioModel incomeRatioModel, PieChart chart, int noDataId, int index) {
        double other = 0;
        // A non-zero index writes the shop's formatted amount as centre text at size 15; index 0
        // leaves the centre text as it was.
        if (index != 0) {
            chart.setCenterTextSize(15f);
            chart.setCenterText(ResourceUtils.getStringAsId(R.string.shop_income_k, FormatUtils.getFormat(incomeRatioModel.amount)));
        }
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        List<String> names = new ArrayList<>();
        // Builds six slices in a fixed order: cash, pingan amount, al, wx, member amount and
        // other, with x indices 0 to 5. The labels added below follow the same order, so the two
        // lists must be changed together.
        Entry entry = new Entry(isPercentZero((float) incomeRatioModel.cash_ratio) ? 0.0 : (float) incomeRatioModel.cash_ratio, 0);
        yValues.add(entry);
        entry = new Entry(isPercentZero((float) incomeRatioModel.pingan_amount_ratio) ? 0.0 : (float) incomeRatioModel.pingan_amount_ratio, 1);
        yValues.add(entry);
        entry = new Entry(isPercentZero((float) incomeRatioModel.al_ratio) ? 0.0 : (float) incomeRatioModel.al_ratio, 2);
        yValues.add(entry);
        entry = new Entry(isPercentZero((float) incomeRatioModel.wx_ratio) ? 0.0 : (float) incomeRatioModel.wx_ratio, 3);
        yValues.add(entry);
        entry = new Entry(isPercentZero((float) incomeRatioModel.member_amount_ratio) ? 0.0 : (float) incomeRatioModel.member_amount_ratio, 4);
        yValues.add(entry);
        // The other slice falls back to the local value other, which is 0, so it is dropped like
        // the rest when its ratio formats as "0".
        entry = new Entry(isPercentZero((float) incomeRatioModel.other_ratio) ? other : (float) incomeRatioModel.other_ratio, 5);
        yValues.add(entry);
        xValues.add(IncomeTypeEnum.CASH_MONEY.name);
        xValues.add(IncomeTypeEnum.ZM_MONEY.name);
        xValues.add(IncomeTypeEnum.ZFB_MONEY.name);
        xValues.add(IncomeTypeEnum.WX_MONEY.name);
        xValues.add(IncomeTypeEnum.CARD_MONEY.name);
        xValues.add(IncomeTypeEnum.OTHER_MONEY.name);
        // ColorUtils.ColorEnum.INCOME is passed as the palette key for these six slices.
        setPieData(chart, noDataId, xValues, yValues, names, ColorUtils.ColorEnum.INCOME);
    }

    /**
     * @Description: TODO(初始化饼状图数据)
     * @param @param xValues
     * @param @param yVals
     * @param @param names
     * @return void
     */
    public static void setPieData(PieChart chart, int noDataId, ArrayList<String> xValues, ArrayList<Entry> yVals, List<String> names) {
        // Passes null as the palette key given to ColorUtils.getColor.
        setPieData(chart, noDataId, xValues, yVals, names, null);
    }

    /**
     * @Description: TODO(初始化饼状图数据)
     * @param @param xValues
     * @param @param yVals
     * @param @param names
     * @return void
     */
    public static void setPieData(PieChart chart, int noDataId, ArrayList<String> xValues, ArrayList<Entry> yVals, List<String> names, IEnum iEnum) {
        // On empty input the data the chart already holds is cleared and the no-data text is set.
        if (xValues == null || xValues.isEmpty()) {
            chart.clear();
            chart.setNoDataText(ResourceUtils.getStringAsId(noDataId));
            return;
        }
        // create pie data set
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // The loop runs over the label count and advances the entry iterator once per label, so
        // yVals needs at least as many entries as xValues.
        Iterator<Entry> it = yVals.iterator();
        for (int i = 0; i < xValues.size(); i++) {
            Entry entry = it.next();
            // 去掉为0的数据，过小的数据至少显示1
            if (entry.getVal() == 0) {
                // Zero entries are removed from yVals while their labels stay, so the remaining
                // entries keep their x indices and labels; values [30, 0, 70] leave two slices,
                // labelled by labels 0 and 2.
                it.remove();
            } else {
                // Any non-zero value below 1 is raised to 1 so a tiny share stays visible; 0.4
                // becomes 1, and since the chart shows percent values, the shares are recomputed
                // from the raised total.
                if (entry.getVal() < 1) {
                    entry.setVal(1);
                }
                // A colour is added only for a kept slice and is chosen by label position, so with
                // [30, 0, 70] the two slices take palette colours 0 and 2.
                colors.add(ColorUtils.getColor(xValues.size(), i, iEnum));
            }
        }
        PieDataSet dataSet = new PieDataSet(yVals, "");
        // 设置饼状图每个条之间的留白间距
        dataSet.setSliceSpace(2f);
        // A selection shift of 0 keeps a highlighted slice from moving outward.
        dataSet.setSelectionShift(0f);
        // adding colors
        dataSet.setColors(colors);
        PieData data = new PieData(xValues, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        // 隐藏labels数据
        data.setValueFormatter(new ValueFormatter() {
            // This formatter, set after setData, replaces the percent formatter and returns an
            // empty string, so no values are drawn on the slices.
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        // undo all highlights
        chart.highlightValues(null);
        // Highlights are cleared before the redraw so no slice stays selected from earlier data.
        chart.invalidate();
    }

    // 格式化后是否显示为0
    private static boolean isPercentZero(float value) {
        // True only when FormatUtils.getFormat turns the value into exactly the text "0", so
        // values that round to zero in that format count as zero.
        String format = FormatUtils.getFormat(value);
        return "0".equals(format);
    }

    /**
     * Builds centre text with an absolute size of 30 pixels and a deep black colour over every
     * character but the last; the string must be non-empty because the spans end at length minus
     * 1.
     */
    private static SpannableString generateCenterSpannableText(String shopIncom) {
        SpannableString s = new SpannableString(shopIncom);
        // 设置文字大小
        s.setSpan(new AbsoluteSizeSpan(30), 0, shopIncom.length() - 1, 0);
        s.setSpan(new ForegroundColorSpan(ResourceUtils.getColorAsId(R.color.deep_black)), 0, shopIncom.length() - 1, 0);
        return s;
    }

    /**
     * @param value
     * @return
     * @Description: TODO(记录最大值和最小值)
     */
    public static double getFormatValue(double value) {
        // Returns its input unchanged and only widens the static extremes. After a reset both
        // start at 0, so mMinValue moves only for negative values and mMaxValue only for positive
        // ones; inputs 5, -3 and 12 leave a maximum of 12 and a minimum of -3.
        if (mMaxValue < value) {
            mMaxValue = value;
        }
        if (mMinValue > value) {
            mMinValue = value;
        }

        return value;
    }

    /**
     * @param mMax
     * @param value
     * @return
     * @Description: TODO(曲线图格式化输出)
     */
    public static double chartFormat(double mMax, double value) {
        // Scales by how large mMax is: below 10000 the value is unchanged, from 10000 to 999999 it
        // is divided by 10000, and from 1000000 up it is divided by 10000000. With mMax 250000, a
        // value of 50000 gives 5; with mMax 5000000, a value of 2000000 gives 0.2.
        double yValue = value;
        if (mMax < 10000) {
            // 不缩放
        } else if (mMax < 1000000) {
            yValue = yValue / 10000;
        } else {
            yValue = yValue / 10000000;
        }
        // mMaxYValue keeps the largest scaled value returned since the last reset.
        if (mMaxYValue < yValue) {
            mMaxYValue = yValue;
        }
        return yValue;
    }

}
