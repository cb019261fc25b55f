/*
 * Bank card record with data-binding accessors, plus static helpers that turn a card into display
 * values. The helpers give a validity check, a bank icon picked by matching bank_name against
 * BankTypeEnum keys, a masked card number and a masked holder name. Every helper accepts a null
 * card and then returns false or null instead of throwing.
 */
package com.quavavia.shopmanager.model;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.wallet.enums.BankTypeEnum;
import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * 银行卡
 */
public class BankCard extends Base{
	
	/**
	 *  开户名
	 */
	public String account_holder;
	
	/**
	 * 卡号
	 */
	public String bank_account;
	/**
	 * 发卡开户行
	 */
	public String bank_detail;
	/**
	  * 卡所属银行
	  */
	public String bank_name;
	
	/**
	 * 开户状态，1 有效
	 */
	public int card_status;

	
	
	@Bindable
	public String getAccount_holder() {
		return account_holder;
	}
	@Bindable
	public void setAccount_holder(String account_holder) {
		this.account_holder = account_holder;
	}
	@Bindable
	public String getBank_account() {
		return bank_account;
	}
	@Bindable
	public void setBank_account(String bank_account) {
		this.bank_account = bank_account;
	}
	@Bindable
	public String getBank_detail() {
		return bank_detail;
	}
	@Bindable
	public void setBank_detail(String bank_detail) {
		this.bank_detail = bank_detail;
	}
	@Bindable
	public String getBank_name() {
		return bank_name;
	}
	@Bindable
	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}
	@Bindable
	public int getCard_status() {
		return card_status;
	}
	@Bindable
	public void setCard_status(int card_status) {
		this.card_status = card_status;
	}
	
	
	/**
	 * 判断当前卡号是否绑定有效卡
	 */
	public static boolean isBinding(BankCard card) {
		// A null card counts as not bound.
		if (card == null)
			return false;

		// Only status 1 counts as valid, so any other value, including the default 0, means not
		// bound.
		return card.card_status == 1;
	}
	
	/**
	 * 获取当前银行卡icon
	 */
	public static Drawable getBankCarDrawable(BankCard card){
		Drawable drawable = null;
		if (card != null) {
			// The enum key is the receiver of equals, so a null bank_name fails every branch. A
			// name matching no key leaves the result null.
			if (BankTypeEnum.CHINA_GONGSHANG_BANK.getKey().equals(card.bank_name)) {
				drawable = ResourceUtils.getDrawableAsId(R.mipmap.wallet_bankcard_gongshang);
			} else if (BankTypeEnum.CHINA_JIANHANG_BANK.getKey().equals(card.bank_name)) {
				drawable = ResourceUtils.getDrawableAsId(R.mipmap.wallet_bankcard_jianhang);
			} else if (BankTypeEnum.CHINA_JIAOTONG_BANK.getKey().equals(card.bank_name)) {
				drawable = ResourceUtils.getDrawableAsId(R.mipmap.wallet_bankcard_jiaotong);
			} else if (BankTypeEnum.CHINA_LONGHANG_BANK.getKey().equals(card.bank_name)) {
				drawable = ResourceUtils.getDrawableAsId(R.mipmap.wallet_bankcard_nonghang);
			} else if (BankTypeEnum.CHINA_PINGAN_BANK.getKey().equals(card.bank_name)) {
				drawable = ResourceUtils.getDrawableAsId(R.mipmap.wallet_bankcard_pingan);
			} else if (BankTypeEnum.CHINA_YOUZHENG_BANK.getKey().equals(card.bank_name)) {
				drawable = ResourceUtils.getDrawableAsId(R.mipmap.wallet_bankcard_youzheng);
			}
		}
		return drawable;
	}
	
	/**
	 * 获取当前银行卡帐号（中间部分隐藏）
	 */
	public static String getBankCardAccount(BankCard card){
		String account = null;
		if (card != null) {
			account = card.bank_account;
			if(!StringUtils.isEmpty(account) && account.length() > 8) {
				// Only numbers longer than 8 characters are masked, keeping the first and last
				// four: "6222021234567890" becomes "6222 **** **** 7890". Shorter numbers are
				// returned unchanged.
				account = account.substring(0,4) + " **** **** " + account.substring(account.length() - 4);
			}
		}
		return account;
	}
	
	/**
	 * 获取当前银行卡开户名（仅显示首字）
	 */
	public static String getBankCardAccountHolder(BankCard card){
		String account = null;
		if (card != null) {
			account = card.account_holder;
			if(!StringUtils.isEmpty(account)) {
				int len = account.length();
			    String str = "";
			    // Adds one "*" for each character after the first, so the length is kept: "ABCD"
			    // becomes "A***". A one-character name gets no stars.
			    for (int i = 0; i <len-1 ; i++) {
			        str = str+"*";
			    }
			    account = account.substring(0, 1)+str;
			    
			}
		}
		return account;
	}
}
