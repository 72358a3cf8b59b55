/*
 * Plain holder for one client metric: a name, time, count and size values, and an info string,
 * each with one getter and setter and no checks.
 */
package com.amazon.rio.j2me.client.services.mShop;

/**
 * Model object containing information related to various metrics measured and
 * reported by the client.
 */
public class ClientMetric
{
    private String name;
    /**
     * Time, count and size are boxed Integers, so each can be null when not set; callers must
     * check before unboxing.
     */
    private Integer time;
    private Integer count;
    private Integer size;
    private String info;

    public String getName ()
    {
        return name;
    }

    public void setName (String value_)
    {
        name = value_;
    }

    public Integer getTime ()
    {
        return time;
    }

    public void setTime (Integer value_)
    {
        time = value_;
    }

    public Integer getCount ()
    {
        return count;
    }

    public void setCount (Integer value_)
    {
        count = value_;
    }

    public Integer getSize ()
    {
        return size;
    }

    public void setSize (Integer value_)
    {
        size = value_;
    }

    public String getInfo ()
    {
        return info;
    }

    public void setInfo (String value_)
    {
        info = value_;
    }

}
