/*
 * Models a ticker response read by Gson: a success flag, an error message, a timestamp, and a
 * nested Ticker whose prices are strings and whose markets list holds per-market Market entries.
 * Unlike the other models it is not Parcelable. Its toString methods produce a readable dump that
 * nests Ticker and each Market inside the Crypto text.
 */
package com.ixvator.base.pojo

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

    override fun toString(): String {
        return "Crypto{" +
                "ticker=" + ticker +
                ", timestamp=" + timestamp +
                ", success=" + success +
                ", error='" + error + '\'' +
                '}'
    }

    /**
     * Market and Ticker are inner classes, so each instance keeps a reference to an enclosing
     * Crypto, and code outside Crypto must create them through one, as in crypto.Ticker().
     */
    inner class Market {

        @SerializedName("market")
        var market: String? = null

        @SerializedName("price")
        var price: String? = null

        @SerializedName("volume")
        var volume: Float? = null
        var coinName: String? = null

        override fun toString(): String {
            return "Market{" +
                    "market='" + market + '\'' +
                    ", price='" + price + '\'' +
                    ", volume=" + volume +
                    ", coinName='" + coinName + '\'' +
                    '}'
        }
    }

    inner class Ticker {

        @SerializedName("base")
        var base: String? = null

        @SerializedName("target")
        var target: String? = null

        @SerializedName("price")
        var price: String? = null

        /**
         * volume is a String here, while Market.volume is a Float.
         */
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
}
