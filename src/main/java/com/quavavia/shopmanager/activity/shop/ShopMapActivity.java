/*
 * Lets the user pick a shop's position on a Baidu map, either by tapping the map or by searching a
 * keyword near the starting point, and returns the chosen latitude and longitude to the caller.
 * onCreate reads the Shop extra and, if present, runs initView, which sets up the location layer,
 * the POI search listener and the search box, and then initMap, which picks the starting point and
 * installs the tap listener. Taps and search results both replace the single anchor marker and
 * write the new coordinates into the binding views and into mShop. Handler.save returns the values
 * shown in the binding views as result extras.
 */
package com.quavavia.shopmanager.activity.shop;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityShopMapBinding;
import com.quavavia.shopmanager.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class ShopMapActivity extends BaseActivity
{

    private ActivityShopMapBinding mBinding;
    private PoiSearch mPoiSearch;
    private PoiNearbySearchOption mOption;
    private BitmapDescriptor mLocationDef;
    private BaiduMap mBaiduMap;
    /**
     * Every marker added to the map is kept here so clearMapMarks can remove it before a new one
     * is placed.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * The Shop passed in as the "shop" extra; taps and search results overwrite its latitude and
     * longitude strings, and initMap reads them to choose the starting point.
     */
    private Shop mShop;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this has to stay ahead of
        // the inflate below.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题

        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_shop_map, null, false);
        setContentView(mBinding.getRoot());

        // Without a Shop extra there is no position to start from, so the activity closes at once
        // and init never runs.
        if (getIntent() != null) {
            mShop = (Shop) getIntent().getSerializableExtra("shop");
            if (mShop == null) {
                finish();
            } else {
                init();
            }
        } else finish();
    }

    private void init() {
        mBinding.setHandler(new Handler());
        initView();
    }

    /**
     * 地图的初始化设置
     */
    private void initView() {

        // Loaded here because ShowProgressDialog starts this animation and the dialog's dismiss
        // listener resets it.
        mProgressAnim = AnimationUtils.loadAnimation(this, R.anim.public_rotate_anim);
        mBaiduMap = mBinding.bmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true); // 开启定位图层

        // Last location held by the application; it can be null, in which case no location dot is
        // drawn and initMap falls back to other coordinates.
        BDLocation bdLocation = AppApplication.getInstance().mBDLocation;

        if (bdLocation != null) {
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
        }

        // Created once per activity and released in onDestroy.
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {

                // 没有搜索结果时关闭进度框
                if (result == null || result.getAllPoi() == null || result.getAllPoi().isEmpty()) {
                    mProgressDialog.dismiss();
                    return;
                }
                // Only the first result is used; because the option sorts near to far, this is the
                // nearest match to the search centre.
                PoiInfo info = result.getAllPoi().get(0);
                clearMapMarks(); // 清除百度地图上所有的标记

                OverlayOptions option = new MarkerOptions()
                        .position(info.location)
                        .icon(mLocationDef);
                Marker marker = (Marker) (mBaiduMap.addOverlay(option));
                markers.add(marker);

                // Both the displayed values, which save returns, and the Shop fields are updated.
                mBinding.latitude.setValue("" + info.location.latitude);
                mBinding.longitude.setValue("" + info.location.longitude);
                mShop.latitude = "" + info.location.latitude;
                mShop.longitude = "" + info.location.longitude;
                LatLng cenpt = info.location;

                //定义地图状态
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(cenpt)
                        .zoom(18)
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                //改变地图状态
                mBaiduMap.setMapStatus(mMapStatusUpdate);
                // Closes the dialog opened by ShowProgressDialog on the success path as well as
                // the empty-result path above.
                mProgressDialog.dismiss();
            }

            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        // initMap must run here because it creates mOption, which the search box below passes to
        // searchNearby.
        initMap(bdLocation);

        mBinding.searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key of a hardware keyboard, which reports no IME
                // action.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // Blank or whitespace-only input after trimming starts no search and shows no
                    // dialog.
                    String recordName = v.getText().toString().trim();
                    if (recordName != null && !recordName.equals("")) {
                        ShowProgressDialog();
                        // mOption keeps the centre set in initMap, so every search runs around the
                        // starting point, not around later taps or the current map view.
                        mOption.keyword(recordName);
                        mPoiSearch.searchNearby(mOption);
                        mBinding.searchView.setText("");
                        mBinding.deleteSearch.setVisibility(View.GONE);
                    }
                }
                // Returning false leaves the key event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    private ProgressDialog mProgressDialog;
    private ImageView mProgressDialogImg;
    private Animation mProgressAnim;

    /**
     * Builds a fresh dialog on each search, replacing the reference that onGetPoiResult later
     * dismisses.
     */
    private void ShowProgressDialog() {

        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_sync_progress, null);
        TextView mTvnum = (TextView) view.findViewById(R.id.goods_num);
        mTvnum.setText(R.string.map_in_search_lable);

        mProgressDialogImg = (ImageView) view.findViewById(R.id.progress_image);
        if (mProgressDialogImg != null) {
            mProgressDialogImg.clearAnimation();
            mProgressDialogImg.startAnimation(mProgressAnim);
        }
        mProgressDialog = new ProgressDialog(this, view, R.style.DialogTheme);
        // Not cancelable, so the dialog closes only when a search result arrives.
        mProgressDialog.setCancelable(false);
        mProgressDialog.getWindow().setContentView(view);
        // Stops the spinning image when the dialog goes away so the animation does not keep
        // running.
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mProgressAnim.reset();
                mProgressAnim.cancel();
                if (mProgressDialogImg != null) {
                    mProgressDialogImg.clearAnimation();
                }
            }
        });
        mProgressDialog.show();
    }

    /**
     * Chooses the starting point in order: the shop's saved coordinates, then the last known
     * location, then fixed defaults; it centres the map at zoom 10, prepares the nearby search
     * option and places the first marker.
     */
    private void initMap(BDLocation bdLocation) {
        // 配置百度地图
        double latitude, longtitude;
        // Only latitude is checked, so a shop with a latitude is expected to also have a parseable
        // longitude; parseDouble throws NumberFormatException on non-numeric text.
        if (StringUtils.isEmpty(mShop.latitude)) {
            if (bdLocation != null) {
                latitude = bdLocation.getLatitude(); // 纬度
                longtitude = bdLocation.getLongitude(); // 经度
            } else {
                latitude = 30.67; // 默认定到成都
                longtitude = 104.06;
            }
        } else {
            latitude = Double.parseDouble(mShop.latitude); // 纬度
            longtitude = Double.parseDouble(mShop.longitude); // 经度
        }

        // Shows the starting coordinates so save returns them even if the user never taps or
        // searches.
        mBinding.latitude.setValue("" + latitude);
        mBinding.longitude.setValue("" + longtitude);
        LatLng cenpt = new LatLng(latitude, longtitude);
        mOption = new PoiNearbySearchOption();
        mOption.location(cenpt);
        mOption.pageNum(0);
        mOption.pageCapacity(10); // 设置每页容量
        mOption.radius(3000000);
        mOption.sortType(PoiSortType.distance_from_near_to_far);

        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(10)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // A tap moves the marker to the tapped point and records its coordinates in the views and
        // the Shop.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                clearMapMarks(); // 清除百度地图上所有的标记

                OverlayOptions option = new MarkerOptions()
                        .position(latLng)
                        .icon(mLocationDef);
                Marker marker = (Marker) (mBaiduMap.addOverlay(option));// 添加覆盖物

                markers.add(marker);
                mBinding.latitude.setValue("" + latLng.latitude);
                mBinding.longitude.setValue("" + latLng.longitude);
                mShop.latitude = "" + latLng.latitude;
                mShop.longitude = "" + latLng.longitude;
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves the POI click unhandled here; tapping a labelled place
                // does not move the marker through this method.
                return false;
            }
        });
        // Created before the first marker below and before any tap or search result can use it;
        // recycled in onDestroy.
        mLocationDef = BitmapDescriptorFactory
                .fromResource(R.mipmap.chaoshi_icon_anchorpoint);

        // 定位至当前位置
        LatLng point = new LatLng(latitude, longtitude);
        OverlayOptions option = new MarkerOptions().position(point)
                .icon(mLocationDef);
        Marker marker = (Marker) (mBaiduMap.addOverlay(option));// 添加覆盖物

        // Tracked so the first tap or search result removes this initial marker too.
        markers.add(marker);
    }

    private void clearMapMarks() {
        // 清除百度地图上所有的标记
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * Click handler set on the layout binding in init.
     */
    public class Handler {

        /**
         * Reads the text currently shown in the two value views, so the result holds whatever the
         * last tap, search or starting point wrote there, e.g. "30.67" and "104.06" when no shop
         * position or location existed.
         */
        public void save(View view) {

            Intent intent = getIntent();
            intent.putExtra("longitude", mBinding.longitude.getValueView().getText().toString());
            intent.putExtra("latitude", mBinding.latitude.getValueView().getText().toString());

            setResult(RESULT_OK, intent);
            finish();
        }

        /**
         * Finishes without calling setResult, so the caller gets RESULT_CANCELED and no
         * coordinates.
         */
        public void cancle(View view) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // This releases the search instance created in initView, and the map resources.
        if (mPoiSearch != null) {
            // Releases the search instance made in initView; the null check covers the case where
            // onCreate finished before init ran.
            mPoiSearch.destroy();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mLocationDef != null) {
            mLocationDef.recycle();
        }
        // The map view's own onDestroy must be forwarded so the Baidu map frees its resources.
        mBinding.bmapView.onDestroy();
        super.onDestroy();
    }
}
