/*
 * Room type-converter class for AppDatabase, holding one shared Gson instance.
 */
package com.garneto.app1.baselib.dao;

import com.google.gson.Gson;

public class Converters {

    private static final Gson gson = new Gson();
}
