/*
 * Holds weather readings for Gson, with every field except type kept as a String exactly as
 * received. The getters and setters add no defaults or conversion. The class is Serializable, and
 * every field is a String or an int, so the whole object serializes.
 */
package com.garneto.app1.score.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeatherInfoBean implements Serializable {

    @SerializedName("humidity")
    public String humidity;

    @SerializedName("pressure")
    public String pressure;

    @SerializedName("sky")
    public String sky;

    @SerializedName("temperature")
    public String temperature;

    /**
     * The only numeric field, and it is 0 when the JSON has no type key.
     */
    @SerializedName("type")
    public int type;

    @SerializedName("wind")
    public String wind;

    @SerializedName("windSpeed")
    public String windSpeed;

    /**
     * Returns null rather than a placeholder when the reading was absent, as all these getters do,
     * so display code must handle null itself.
     */
    public String getHumidity() {
        return humidity;
    }

    public String getPressure() {
        return pressure;
    }

    public String getSky() {
        return sky;
    }

    public String getTemperature() {
        return temperature;
    }

    public int getType() {
        return type;
    }

    public String getWind() {
        return wind;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setSky(String sky) {
        this.sky = sky;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }
}
