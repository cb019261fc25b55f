/*
 * Callbacks for a purchase-log request: one failure hook, and a success hook for each of three
 * request modes.
 */
package com.quavavia.shopmanager.activity.warehouse.IView;

public interface IGoodsBidView {

	void loadGoodsBidFailUpdateUI();

	void loadGoodsBidSuccessUpdateUI();

	void loadGoodsBidAutoSuccessUpdateUI();

	void loadGoodsBidOneSuccessUpdateUI();

}
