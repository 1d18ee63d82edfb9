/*
 * Wraps android.util.JsonReader so that IOExceptions are printed and turned into fallback results
 * instead of being thrown. The begin, end and hasNext methods report failure as false. The typed
 * next* readers first check for a JSON null token, consume it, and return 0, 0L, false or null.
 * The same defaults come back on an IOException, so a caller cannot tell a JSON null from a read
 * failure. Only IOException is caught in the readers, so other runtime exceptions from JsonReader
 * still reach the caller.
 */
package com.garneto.app1.score.ui.match.parser;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.StringReader;

public class JsonReaderWrapper {
    private JsonReader jsonReader;

    public JsonReaderWrapper(String json){
        jsonReader = new JsonReader(new StringReader(json));
    }

    public JsonReaderWrapper(StringReader stringReader){
        jsonReader = new JsonReader(stringReader);
    }

    public JsonReaderWrapper(JsonReader jsonReader) {
        this.jsonReader = jsonReader;
    }

    /**
     * A false result means the stream did not open an array; the reader is left wherever the
     * failure happened.
     */
    public boolean beginArray(){
        try{
            jsonReader.beginArray();
            return true;
        }catch (IOException ex){
            ex.printStackTrace();
            return false;
        }
    }

    public boolean beginObject(){
        try {
            jsonReader.beginObject();
            return true;
        }catch (IOException ex){
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * IllegalStateException is also caught here, so closing never throws out of this wrapper.
     */
    public void close(){
        try{
            jsonReader.close();
        }catch (IOException ex){
            ex.printStackTrace();
        }catch (IllegalStateException iex){
            iex.printStackTrace();
        }
    }

    public boolean endArray(){
        boolean isSuccess = true;
        try {
            jsonReader.endArray();
        }catch (IOException ex){
            isSuccess = false;
            ex.printStackTrace();
        }
        return isSuccess;
    }

    public boolean endObject(){
        boolean isSuccess = true;
        try {
            jsonReader.endObject();
        }catch (IOException ex){
            isSuccess = false;
            ex.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * Reports false on an IOException, so a loop driven by hasNext simply stops at a broken stream
     * instead of failing.
     */
    public boolean hasNext(){
        try {
            return jsonReader.hasNext();
        }catch (IOException ex){
            ex.printStackTrace();
            return false;
        }
    }

    public boolean isLenient(){
        return jsonReader.isLenient();
    }

    /**
     * Because of this, a read failure makes isNull return false, and the typed reader then
     * attempts the real read, which fails again and returns its default.
     */
    public boolean isNull(){
        // peek() yields null when reading failed
        return JsonToken.NULL.equals(peek());
    }

    /**
     * A JSON null is consumed with skipValue, so the stream still advances past it. A token of the
     * wrong type is not caught: JsonReader throws IllegalStateException, which propagates to the
     * caller.
     */
    public boolean nextBoolean(){
        if(isNull()){
            skipValue();
        }else {
            try {
               return jsonReader.nextBoolean();
            }catch (IOException ex){
                ex.printStackTrace();
            }
        }
        return false;
    }

    public double nextDouble(){
        if(isNull()){
            skipValue();
        }else {
            try {
                return jsonReader.nextDouble();
            }catch (IOException ex){
                ex.printStackTrace();
            }
        }
        // The float literal is widened to the double 0.0, the same fallback used for a JSON null.
        return 0.0f;
    }

    public int nextInt(){
        if(isNull()){
            skipValue();
        }else {
            try {
                return jsonReader.nextInt();
            }catch (IOException ex){
                ex.printStackTrace();
            }
        }
        return 0;
    }

    public long nextLong(){
        if(isNull()){
            skipValue();
        }else {
            try {
                return jsonReader.nextLong();
            }catch (IOException ex){
                ex.printStackTrace();
            }
        }
        return 0L;
    }

    /**
     * Returns null both for a null token and for a failed read, so callers looping over object
     * members must be ready for a null name.
     */
    public String nextName(){
        if(isNull()){
            skipValue();
        }else {
            try {
                return jsonReader.nextName();
            }catch (IOException ex){
                ex.printStackTrace();
            }
        }
        return null;
    }

    public void nextNull(){
        try {
            jsonReader.nextNull();
        }catch (IOException ex){
            ex.printStackTrace();
        }
    }

    public String nextString(){
        if(isNull()){
            skipValue();
        }else {
            try {
                return jsonReader.nextString();
            }catch (IOException ex){
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns null when peeking fails, so callers that switch on or compare the token must allow
     * for null.
     */
    public JsonToken peek(){
        try {
            return jsonReader.peek();
        }catch(IOException ex){
            ex.printStackTrace();
            return null;
        }
    }

    public void setLenient(boolean lenient) {
        jsonReader.setLenient(lenient);
    }

    /**
     * Used by every typed reader to drop null tokens; a failure is only printed.
     */
    public void skipValue() {
        try {
            jsonReader.skipValue();
        }catch (IOException ex){
            ex.printStackTrace();
        }
    }
}
