package com.amazon.mShop.student.tradeinpipeline;

/**
 * Interface for all screens that want to participate in the Trade-In Pipeline
 * 
 * All screens are driven by a {@link TradeInPipelineController} model and implement the following methods to react to model updates.
 * 
 */
public interface TradeInPipelineView {
	
	/**
	 * Called when the model changed
	 * 
	 * @param controller the pipeline controller
	 */
	public void onTradeInModelChanged(TradeInPipelineController controller);
	
	/**
	 * Asks the view to produce a dialog title to describe loading if any of the controller's networking calls are set to show dialog
	 * 
	 * @return the title of the loading dialog
	 */
	public String getLoadingDialogTitle();
}
