package com.amazon.mShop.control.remembers;

import com.amazon.mShop.model.auth.UserSubscriber;

/**
 * UI component capable of receiving events triggered by the RemembersDeleteController.
 */
public interface RemembersDeleteSubscriber extends UserSubscriber {
   /**
    * Called from an invokeLater runnable once the running delete call completes.
    */
   public void onArItemRemoved();
}
