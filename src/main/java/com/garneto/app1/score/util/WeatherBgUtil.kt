/*
 * Maps weather type codes to a background mipmap and to the file name of a falling-weather
 * animation. getBg matches the numeric code against the WeatherType codes and falls back to n_1,
 * the same image as sunny, for 0 or any code outside 1 to 11. getWealth first converts the code
 * with WeatherType.typeOfValue, so unknown values arrive as INVALID.
 */
package com.garneto.app1.score.util

import com.garneto.app1.score.R

object WeatherBgUtil {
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
    fun getBg(type:Int):Int{
        when(type){
            WeatherType.WeatherSunny.type->return R.mipmap.n_1
            WeatherType.WeatherCloudy.type->return R.mipmap.n_2
            WeatherType.WeatherPartlyCloudy.type->return R.mipmap.n_t
            WeatherType.WeatherFoggy.type->return R.mipmap.n_q
            WeatherType.WeatherMist.type->return R.mipmap.n_f
            WeatherType.WeatherSnow.type->return R.mipmap.n_o
            WeatherType.WeatherGloomyToRainy.type->return R.mipmap.n_4
            WeatherType.WeatherCloudyToRainy.type->return R.mipmap.n_6
            WeatherType.WeatherCloudyToSnowy.type->return R.mipmap.n_3
            WeatherType.WeatherOvercastThunderstorm.type->return R.mipmap.n_s
            WeatherType.WeatherCloudyToThunderstorm.type->return R.mipmap.n_x

        }
        return R.mipmap.n_1
    }

    /**
     * Snow types give snow_down.svga, rain and thunderstorm types give rain_down.svga, and fog and
     * mist give foggy_down.svga; sunny, cloudy, partly cloudy and INVALID return an empty string,
     * never null.
     */
    fun getWealth(value:Int):String?{
        val tempTy= WeatherType.typeOfValue(value)
        var wealth =""
        when(tempTy){
            WeatherType.WeatherSnow,
            WeatherType.WeatherCloudyToSnowy->wealth ="snow_down.svga"
            WeatherType.WeatherGloomyToRainy,
            WeatherType.WeatherCloudyToRainy,
            WeatherType.WeatherOvercastThunderstorm,
            WeatherType.WeatherCloudyToThunderstorm->wealth ="rain_down.svga"

            WeatherType.WeatherFoggy,
            WeatherType.WeatherMist->wealth ="foggy_down.svga"
            else->{}
        }


        return wealth
    }



}
