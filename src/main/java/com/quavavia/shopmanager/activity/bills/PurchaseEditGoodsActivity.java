/*
 * Edits one goods line of a purchase bill. It shows cost price, sale price and quantity rows and a
 * gift checkbox. Each quantity edit or checkbox toggle goes through setNum, which writes the
 * number to give_number when the box is ticked and to sale_number otherwise, and then refreshes
 * the bottom subtotal. save checks the inputs, notifies the shared goods resolver of an add or an
 * edit, and on an add also returns the model to the caller. A camera result can start an image
 * upload through the picture presenter.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.IView.IUpLoadPicView;
import com.quavavia.shopmanager.activity.main.presenter.PicUpLoadPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.databinding.ViewCheckedtextBinding;
import com.quavavia.shopmanager.databinding.ViewRowEditBinding;
import com.quavavia.shopmanager.databinding.ViewTextBinding;
import com.quavavia.shopmanager.observer.GoodsChangeResolver;
import com.quavavia.shopmanager.utils.CalculateUtils;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 采购-账单-添加或编辑商品<br>
 */
public class PurchaseEditGoodsActivity  extends BaseEditGoodsBillsActivity implements IUpLoadPicView{

	/**
	 * mPicUpLoadPresenter 图片上传
	 */
	private PicUpLoadPresenter mPicUpLoadPresenter;
	/**
	 * mViewCheckedtextBinding 赠(勾选框)
	 */
	private ViewCheckedtextBinding mViewCheckedtextBinding;
	@Override
	protected void initTitleBar() {
		mBaseView.setCenterText(R.string.add_goods_purchase);
	}
	@Override
	protected void initMore() {
		mPicUpLoadPresenter = new PicUpLoadPresenter(this, this, TAG);
		super.initMore();
	}
	@Override
	protected void initView() {
		// Sized before super.initView, which the code after it relies on to fill slots 0 and 1 of
		// the row array and slot 1 of the text array; slot 2 of the row array is filled further
		// down in this method.
		mViewTextBindings = new ViewTextBinding[2];
		mViewRowEditBindings = new ViewRowEditBinding[3];
		super.initView();

		//当前库存
		mViewTextBindings[1].tvText.setText(ResourceUtils.getStringAsId(R.string.current_inventory, FormatUtils.getFormat(mGoodsModel.inventory)));

		//mViewRowEditBinding 采购数量
		ViewRowEditBinding viewRowEditBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_row_edit, null, false);
		mBinding.llv.addView(viewRowEditBinding.getRoot());
		mViewRowEditBindings[2] = viewRowEditBinding;

		//赠(勾选框)
		mViewCheckedtextBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_checkedtext, null, false);
		mBinding.llv.addView(mViewCheckedtextBinding.getRoot());
		mViewCheckedtextBinding.ctv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mViewCheckedtextBinding.ctv.isChecked()){
					mViewCheckedtextBinding.ctv.setChecked(false);
				}else{
					mViewCheckedtextBinding.ctv.setChecked(true);
				}			
			}
		});
		//成本价
		mViewRowEditBindings[0].llv.setPadding(DensityUtils.dip2px(this, 30), 0, DensityUtils.dip2px(this, 12), 0);
		mViewRowEditBindings[0].tvName.setText(ResourceUtils.getStringAsId(R.string.const_price));
		mViewRowEditBindings[0].etValue.setText(FormatUtils.getFormat(mGoodsModel.cost_price));
		DecimalInputFilter.filter( mViewRowEditBindings[0].etValue);

		//售价
		mViewRowEditBindings[1].tvName.setText(StringUtils.addStarRedForString(ResourceUtils.getStringAsId(R.string.goods_price)));
		mViewRowEditBindings[1].etValue.setText(FormatUtils.getFormat(mGoodsModel.sale_price));
		DecimalInputFilter.filter( mViewRowEditBindings[1].etValue);
		//采购数量
		mViewRowEditBindings[2].tvName.setText(StringUtils.addStarRedForString(ResourceUtils.getStringAsId(R.string.num_key)));
		DecimalInputFilter.filter( mViewRowEditBindings[2].etValue);
		
		//赠
		mViewCheckedtextBinding.ctv.setText(R.string.set_zeng_goods);
		// Toggles the gift state and then re-applies the quantity already typed, so the number
		// moves between give_number and sale_number. For example, with 5 typed, ticking the box
		// gives give_number 5, sale_number 0 and a subtotal of 0.
		mViewCheckedtextBinding.ctv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mViewCheckedtextBinding.ctv.setChecked(!mViewCheckedtextBinding.ctv.isChecked());
				String num=mViewRowEditBindings[2].etValue.getEditableText().toString();
				setNum(num);
				setButtomSubtotalView();//底部变换
			}
		});
		// The quantity field is prefilled from whichever count matches the model's gift state, so
		// a gift line shows give_number and a normal line shows sale_number.
		if(mGoodsModel.isGive()){
			mViewCheckedtextBinding.ctv.setChecked(true);
			mViewRowEditBindings[2].etValue.setText(FormatUtils.getFormat(mGoodsModel.give_number));
		}else{
			mViewCheckedtextBinding.ctv.setChecked(false);
			mViewRowEditBindings[2].etValue.setText(FormatUtils.getFormat(mGoodsModel.sale_number));
		}
		// Called after the quantity is prefilled, so that setText does not pass through the
		// watcher added here.
		registerListener();
	}
	@Override
	protected void registerListener() {
		super.registerListener();
		// Every change to the quantity text is written back into the model and the subtotal is
		// redrawn, so the model's counts follow the field as it is typed.
		mViewRowEditBindings[2].etValue.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				String num=s.toString();
				setNum(num);
				setButtomSubtotalView();
			}
		});
	}
	/**
	 * Empty text counts as 0. The parsed value goes to exactly one of the two counts and the other
	 * is set to zero, so a line is either all gift or all sold. For example, "3" unticked gives
	 * sale_number 3 and give_number 0.
	 */
	private void setNum(String num){
		double n;
		if(StringUtils.isEmpty(num)){
			n=0;
		}else{
			n=Double.valueOf(num);
		}
		if(mViewCheckedtextBinding.ctv.isChecked()){//赠
			mGoodsModel.give_number=n;
			mGoodsModel.sale_number=Constant.DOUBLE_ZERO;
		}else{
			mGoodsModel.give_number=Constant.DOUBLE_ZERO;
			mGoodsModel.sale_number=n;
		}
	}
	@Override
	protected void setButtomSubtotalView(){
		// The subtotal is sale_number times the model's cost_price. A gift line therefore shows 0,
		// and cost_price here is the value in the model, which this class writes only in save and
		// not while the cost field is typed.
		mBillsButtomBinding.tvName.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.cost_subtotal_label, CalculateUtils.multiplyBigDecimal(mGoodsModel.sale_number, mGoodsModel.cost_price))));
	}

	@Override
	protected void save() {
		//成本价
		String cost_price=mViewRowEditBindings[0].etValue.getText().toString();
		// The cost price is optional: empty text or a lone "." keeps the model's existing
		// cost_price.
		if(!StringUtils.isEmpty(cost_price)&&!cost_price.equals(".")){
			mGoodsModel.cost_price=Double.valueOf(cost_price);
		}
		//售价
		String sale_price=mViewRowEditBindings[1].etValue.getText().toString();
		// The sale price is required; when it is empty the screen stays open with an error toast
		// and nothing is notified.
		if(StringUtils.isEmpty(sale_price)){
			ToastUtils.show(getString(R.string.input_goods_error));
			return;
		}else{
			mGoodsModel.sale_price=Double.valueOf(sale_price);
		}
		//采购数量
		String num=mViewRowEditBindings[2].etValue.getText().toString();
		// Empty text or a zero quantity is rejected here.
		if(StringUtils.isEmpty(num)||Double.parseDouble(num)==0){
			ToastUtils.show(getString(R.string.input_goods_error));
			return;
		}	
		// The quantity is not parsed again here; the model already holds it through the watcher
		// and the checkbox handler.
		if(mIsEdit){//编辑
			AppApplication.getInstance().mGoodsChangeResolver.editNotifyGoodsChange(mGoodsModel);
		}else{//添加
			AppApplication.getInstance().mGoodsChangeResolver.addNotifyGoodsChange(mGoodsModel);
			//返回此model 回传
			Intent intent=getIntent();
			intent.putExtra("goods_model", mGoodsModel);
			setResult(RESULT_OK, intent);
		}
		finish();
	}
	@Override
	public void upLoadPicSuccess(JSONObject data) {

	}
	@Override
	public void upLoadPicFailed(JSONObject data) {

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 1016 carries the image under "dataUri" and 1017 under "path". Any other result
		// leaves path null, so nothing is uploaded.
		switch (requestCode) {
		case Constant.REQUEST_CODE_TAKE:
			String path=null;
			if(resultCode==1016){
				path = data.getStringExtra("dataUri");
			}else if(resultCode==1017){
				path = data.getStringExtra("path");
			}
			if(!StringUtils.isEmpty(path)){
				try {
					mPicUpLoadPresenter.uploadPic(1, path, true, this);
				} catch (IOException e) {
					e.printStackTrace();
					ToastUtils.show(getString(R.string.generic_error));
				}
			}
			break;
		}
	}
}
