/*
 * Mutable holder for four optional text display values, each set and read back unchanged through a
 * paired setter and getter with no validation.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class TextAttributes
{
    /**
     * Integer rather than int, so size, style and color stay null until set, and a caller can tell
     * an unset value apart from zero.
     */
    private Integer size;

    private Integer style;

    private Integer color;

    private String linkUrl;

    /**
     * The setter and getter
     */

    public Integer getSize()
    {
        return size;
    }

    public void setSize( Integer value_ )
    {
         this.size = value_;
    }

    public Integer getStyle()
    {
        return style;
    }

    public void setStyle( Integer value_ )
    {
         this.style = value_;
    }

    public Integer getColor()
    {
        return color;
    }

    public void setColor( Integer value_ )
    {
         this.color = value_;
    }

    public String getLinkUrl()
    {
        return linkUrl;
    }

    public void setLinkUrl( String value_ )
    {
         this.linkUrl = value_;
    }

}
