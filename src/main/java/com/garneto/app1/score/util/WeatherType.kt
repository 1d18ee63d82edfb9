/*
 * Defines weather codes 0 to 11 with their Chinese descriptions, 0 being the unknown fallback.
 */
package com.garneto.app1.score.util

/**
 * -  晴天 1
 * -  阴天 2
 * -  多云 3
 * -  有雾 4
 * -  薄雾 5
 * -  雪 6
 * -  阴转雨 7
 * -  多云转雨 8
 * -  多云转雪 9
 * -  阴转雷暴 10
 * -  有多云转雷暴 11
 */
enum class WeatherType(var type:Int,var desc:String) {
    INVALID(0,"未知"),
    WeatherSunny(1,"晴天"),
    WeatherCloudy(2,"阴天"),
    WeatherPartlyCloudy(3,"多云"),
    WeatherFoggy(4,"有雾"),
    WeatherMist(5,"薄雾"),
    WeatherSnow(6,"雪"),
    WeatherGloomyToRainy(7,"阴转雨"),
    WeatherCloudyToRainy(8,"多云转雨"),
    WeatherCloudyToSnowy(9,"多云转雪"),
    WeatherOvercastThunderstorm(10,"阴转雷暴"),
    WeatherCloudyToThunderstorm(11,"有多云转雷暴");

    companion object{
        /**
         * Linear search over all entries; any unmatched value, e.g. 12 or -1, returns INVALID
         * rather than null despite the nullable return type.
         */
        fun typeOfValue(value :Int):WeatherType?{
            values().forEach {
                if (it.type==value){
                    return it
                }
            }
            return INVALID
        }
    }

}
