package com.garneto.app1.score.data;

/**
 * The leagues of the country filter, grouped by the country's first letter.
 */
public class MatchCountryResponse {

    private MatchEventFilterResponse countryLetter;

    public MatchEventFilterResponse getCountryLetter() {
        return countryLetter;
    }
}
