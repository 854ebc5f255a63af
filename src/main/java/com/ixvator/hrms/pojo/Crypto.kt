/*
 * Gson model of a price-ticker response: a success flag, error text and timestamp wrapping a
 * Ticker. The Ticker holds base and target currencies, price, volume, change and a list of
 * per-market Market quotes. Each toString prints its own fields and delegates to the nested
 * objects, so printing a Crypto shows the whole tree.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class Crypto {
    @SerializedName("ticker")
    var ticker: Ticker? = null

    @SerializedName("timestamp")
    var timestamp: Int? = null

    @SerializedName("success")
    var success: Boolean? = null

    @SerializedName("error")
    var error: String? = null

    /**
     * String values are wrapped in single quotes, so a null error prints as 'null' inside quotes
     * while the other nulls print bare.
     */
    override fun toString(): String {
        return "Crypto{" +
                "ticker=" + ticker +
                ", timestamp=" + timestamp +
                ", success=" + success +
                ", error='" + error + '\'' +
                '}'
    }

    inner class Ticker {
        @SerializedName("base")
        var base: String? = null

        @SerializedName("target")
        var target: String? = null

        @SerializedName("price")
        var price: String? = null

        @SerializedName("volume")
        var volume: String? = null

        @SerializedName("change")
        var change: String? = null

        @SerializedName("markets")
        var markets: List<Market>? = null

        override fun toString(): String {
            return "Ticker{" +
                    "base='" + base + '\'' +
                    ", target='" + target + '\'' +
                    ", price='" + price + '\'' +
                    ", volume='" + volume + '\'' +
                    ", change='" + change + '\'' +
                    ", markets=" + markets +
                    '}'
        }

    }

    inner class Market {

        override fun toString(): String {
            return "Market{" +
                    "market='" + market + '\'' +
                    ", price='" + price + '\'' +
                    ", volume=" + volume +
                    ", coinName='" + coinName + '\'' +
                    '}'
        }

        @SerializedName("market")
        var market: String? = null

        @SerializedName("price")
        var price: String? = null

        /**
         * Volume is a Float here, while Ticker keeps its volume as a String.
         */
        @SerializedName("volume")
        var volume: Float? = null

        /**
         * No annotation, so Gson reads and writes this under the key coinName.
         */
        var coinName: String? = null
    }
}
