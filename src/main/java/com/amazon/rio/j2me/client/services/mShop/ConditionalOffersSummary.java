/*
 * Plain holder pairing a condition and a condition type with an OffersSummary, with one getter and
 * setter per field and no checks.
 */
package com.amazon.rio.j2me.client.services.mShop;

/**
 * Simple model object which represents a conditional offers summary.
 */
public class ConditionalOffersSummary
{

    private String condition;

    private String conditionType;

    /**
     * Stored by reference, so changes made to the given OffersSummary later show through
     * getSummary.
     */
    private OffersSummary summary;

    public String getCondition()
    {
        return condition;
    }

    public void setCondition(String value_)
    {
        condition = value_;
    }

    public String getConditionType()
    {
        return conditionType;
    }

    public void setConditionType(String value_)
    {
        conditionType = value_;
    }

    public OffersSummary getSummary()
    {
        return summary;
    }

    public void setSummary(OffersSummary value_)
    {
        summary = value_;
    }
}
