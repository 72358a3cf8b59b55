package com.amazon.mShop.student.tradeinpipeline;

import com.amazon.mShop.control.GenericSubscriber;

public interface TradeInPipelineSubscriber  extends GenericSubscriber {
	
	/**
	 * Called when the trade-in pipeline model was updated.
	 * 
	 * @param controller the {@link TradeInPipelineController} that notified us
	 */
	public void onTradeInPipelineModelDidUpdate(TradeInPipelineController controller);
}
