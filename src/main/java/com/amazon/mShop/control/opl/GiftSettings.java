/*
 * Holds the gift-wrap and gift-message choices for one order and turns them into a request that
 * sets them. An OrderSettings is built from a GiftOptionSummary and groups one ItemSettings per
 * GiftOptionItem into LineItemSettings keyed by line item id. Each ItemSettings builds
 * WrappingOption objects from the item's chargeable gift options. Choices made through
 * setSelection stay pending beside the selection read from the server until reset drops them, and
 * buildRequest reads each item's effective choice. Settable items all share one static no-wrap
 * option, placed first in their option lists and compared by identity.
 */
package com.amazon.mShop.control.opl;

import com.amazon.mShop.platform.Platform;
import com.amazon.mShop.platform.Resources;
import com.amazon.rio.j2me.client.services.mShop.GiftOption;
import com.amazon.rio.j2me.client.services.mShop.GiftOptionItem;
import com.amazon.rio.j2me.client.services.mShop.GiftOptionSummary;
import com.amazon.rio.j2me.client.services.mShop.Item;
import com.amazon.rio.j2me.client.services.mShop.SetGiftOptionsRequest;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GiftSettings
{
    /**
     * Gift state of one GiftOptionItem: its message, the wrap options that carry a unit charge,
     * the selection received from the server and a pending selection made locally.
     */
    public static class ItemSettings
    {
        private final Vector wrapOptions;
        /**
         * Key of the last gift option in the item's list, whether or not it has a charge, and null
         * if there are no options; it is sent instead of a wrap option key when no wrapping is
         * selected.
         */
        private String surrogateKey;
        private String giftMessage;
        /**
         * Server selection: the last option marked selected, otherwise the shared no-wrap option;
         * it stays null when the item is not settable.
         */
        private WrappingOption selection;
        private boolean settable;
        private boolean needsSetting;
        /**
         * Local choice that overrides selection in getSelection until reset or setSelection(null)
         * clears it.
         */
        private WrappingOption pendingSelection;
        
        
        public ItemSettings(GiftOptionItem goi)
        {
            giftMessage = goi.getGiftMessage();
            wrapOptions = new Vector();
            settable = false;

            Vector options = goi.getGiftOption();
            for (int i = 0; i < options.size(); i++)
            {
                GiftOption go = (GiftOption)options.elementAt(i);
                surrogateKey = go.getGiftOptionKey();
                // Only options with a unit charge become choices, and one such option is enough to
                // make the item settable.
                if (go.getUnitCharge() != null)
                {
                    settable = true;
                    WrappingOption wrapOption = new WrappingOption(go);
                    wrapOptions.addElement(wrapOption);

                    // Boolean.TRUE.equals tolerates a null selected flag; if several options are
                    // marked, the last one wins.
                    if (Boolean.TRUE.equals(wrapOption.selected))
                    {
                        selection = wrapOption;
                    }
                }
            }
            
            if (settable)
            {
                // Created on first use and shared by every ItemSettings, so its description is
                // read from the resources only once.
                if (noWrapOption == null)
                {
                    Resources res = Platform.Factory.getInstance().getResources();
                    // shared option standing for "no gift wrap"
                    noWrapOption = new WrappingOption("",
                                                      res.getString(0),
                                                      null,
                                                      null);
                }
                // Index 0 puts the no-wrap choice ahead of the charged options, so options
                // [giftbox, paper] become [no wrap, giftbox, paper].
                wrapOptions.insertElementAt(noWrapOption, 0);

                if (selection == null)
                {
                    selection = noWrapOption;
                }
            }

            needsSetting = false;
        }
        
        
        public boolean isSettable()
        {
            return settable;
        }
        
        
        public boolean needsSetting()
        {
            return needsSetting;
        }
        
        
        void setNeedsSetting(boolean needsSetting)
        {
            this.needsSetting = needsSetting;
        }

    
        public String getGiftMessage()
        {
            return giftMessage;
        }
        

        public void setGiftMessage(String message)
        {
            this.giftMessage = message;
        }
        
        
        public Vector getWrapOptions()
        {
            return wrapOptions;
        }
        
        
        public boolean isWrappingSelected()
        {
            WrappingOption sel = getSelection();
            // Identity test against the shared no-wrap option; an unsettable item has no selection
            // and counts as unwrapped.
            return sel != null && sel != noWrapOption;

        }

        public WrappingOption getSelection()
        {
            return pendingSelection != null  ?  pendingSelection : selection;
        }

        /**
         * A non-null option marks the item as needing to be set; null removes the pending choice
         * and clears that flag, so getSelection falls back to the server selection.
         */
        public void setSelection(WrappingOption option)
        {
            needsSetting = option != null;
            pendingSelection = option;
        }
        
        
        /**
         * Drops the pending choice but leaves needsSetting as it was.
         */
        public void reset()
        {
            pendingSelection = null;
        }
    }
    
    
    public static class OrderSettings
    {
        private final String orderId;
        private boolean printPrice;
        
        /**
         * Maps a line item id to its LineItemSettings; items that share an id are appended to the
         * same entry in input order.
         */
        private Hashtable lineItemSettings;
        
        
        public OrderSettings(GiftOptionSummary gos)
        {
            orderId = gos.getOrderId();
            printPrice = gos.getPrintPrice();
            
            Vector perItem = gos.getGiftOptionItem();
            lineItemSettings = new Hashtable(perItem.size());
            for (int i = 0; i < perItem.size(); i++)
            {
                GiftOptionItem goi = (GiftOptionItem)perItem.elementAt(i);
                String lineItemId = goi.getLineItemId();

                LineItemSettings lis = (LineItemSettings)lineItemSettings.get(lineItemId);
                if (lis == null)
                {
                    lis = new LineItemSettings();
                    lineItemSettings.put(lineItemId, lis);
                }
                
                ItemSettings is = new ItemSettings(goi);
                lis.addItemSettings(is);
            }
        }
        
        
        public String getOrderId()
        {
            return orderId;
        }
        
        
        public boolean getPrintPrice()
        {
            return printPrice;
        }
        
        
        public void setPrintPrice(boolean printPrice)
        {
            this.printPrice = printPrice;
        }
        
        
        /**
         * Returns null when this order has no gift options for the item's line item id.
         */
        public LineItemSettings getItemSettings(Item item)
        {
            return (LineItemSettings)lineItemSettings.get(item.getLineItemId());
        }
        
        
        public LineItemSettings getItemSettings(String lineItemId)
        {
            return (LineItemSettings)lineItemSettings.get(lineItemId);
        }
        
        
        /**
         * Builds three parallel lists with one entry per item of every line: the key, the gift
         * message and a wrap flag. A wrapped item sends its effective selection's option key and
         * "1"; any other item sends its surrogate key and "0". For example, a line with one item
         * wrapped on option K1 and one unwrapped item with surrogate S gives keys [K1, S] and
         * flags ["1", "0"].
         */
        public SetGiftOptionsRequest buildRequest()
        {
            SetGiftOptionsRequest request = new SetGiftOptionsRequest();
            
            request.setOrderId(orderId);
            request.setPrintPrice(printPrice);
            
            Vector giftOptionKeys = new Vector();
            Vector giftMessages = new Vector();
            Vector giftWrapOptions = new Vector();
            request.setGiftOptionKeys(giftOptionKeys);
            request.setGiftMessages(giftMessages);
            request.setGiftWrapOptions(giftWrapOptions);
            
            // Lines come in Hashtable enumeration order, not summary order; only the order of
            // items within a line is kept.
            Enumeration e = lineItemSettings.elements();
            while (e.hasMoreElements())
            {
                LineItemSettings lineSettings = (LineItemSettings)e.nextElement();
                
                for (int i = 0; i < lineSettings.getItemSettingsCount(); i++)
                {
                    ItemSettings settings = lineSettings.getItemSettings(i);
                    if (settings.isWrappingSelected())
                    {
                        WrappingOption selection = settings.getSelection();
                        giftOptionKeys.addElement(selection.optionKey);
                        giftMessages.addElement(settings.getGiftMessage());
                        giftWrapOptions.addElement("1");
                    }
                    else
                    {
                        giftOptionKeys.addElement(settings.surrogateKey);
                        giftMessages.addElement(settings.getGiftMessage());
                        giftWrapOptions.addElement("0");
                    }
                }
            }
            
            return request;
        }
    }
    
    
    /**
     * Gift settings of all the items that share one line item id.
     */
    public static class LineItemSettings
    {
        private final Vector itemSettings;
        
                
        public LineItemSettings()
        {
            itemSettings = new Vector(1);
        }
        
        
        void addItemSettings(ItemSettings anItemSettings)
        {
            itemSettings.addElement(anItemSettings);
        }
        
        
        public int getItemSettingsCount()
        {
            return itemSettings.size();
        }
        
        
        public ItemSettings getItemSettings(int index)
        {
            return (ItemSettings)itemSettings.elementAt(index);
        }
        
        
        /**
         * True as soon as any item needs setting; false for an empty line.
         */
        public boolean needsSetting()
        {
            for (int i = 0; i < itemSettings.size(); i++)
            {
                if (((ItemSettings)itemSettings.elementAt(i)).needsSetting())
                {
                    return true;
                }
            }
            
            return false;
        }
        
        
        void setNeedsSetting(boolean needsSetting)
        {
            for (int i = 0; i < itemSettings.size(); i++)
            {
                ((ItemSettings)itemSettings.elementAt(i)).setNeedsSetting(needsSetting);
            }
        }

        
        public void reset()
        {
            for (int i = 0; i < itemSettings.size(); i++)
            {
                ((ItemSettings)itemSettings.elementAt(i)).reset();
            }
        }
    }
    
    
    /**
     * One selectable gift wrap copied from a GiftOption; selected and unitPrice may be null, as
     * they are in the shared no-wrap option.
     */
    public static class WrappingOption
    {
        private final String optionKey;
        private final String description;
        private final Boolean selected;
        private final String unitPrice;

        
        public WrappingOption(GiftOption go)
        {
            optionKey = go.getGiftOptionKey();
            description = go.getDesc();
            selected = go.getSelected();
            unitPrice = go.getUnitCharge();
        }

        
        /**
         * Used only for the shared no-wrap option, which has an empty key and no charge.
         */
        private WrappingOption(String optionKey,
                               String description,
                               Boolean selected,
                               String unitPrice)
        {
            this.optionKey = optionKey;
            this.description = description;
            this.selected = selected;
            this.unitPrice = unitPrice;
        }
        
        
        public String getDescription()
        {
            return description;
        }
        
        
        public String getUnitPrice()
        {
            return unitPrice;
        }
    }
    
    
    /**
     * Built lazily by the first settable ItemSettings and not replaced afterwards.
     */
    private static WrappingOption noWrapOption;

}
