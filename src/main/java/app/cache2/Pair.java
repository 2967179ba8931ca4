/*
 * One class serves both as a generic value pair and as several role objects: each constructor
 * fills first and second from its own argument types and records a kind. Only kind 0 gets
 * value-based equality, hashing and text. prepare relies on the kind 3 layout (Request, String)
 * and logMessage on the kind 2 layout (Context, String); on any other layout those casts fail with
 * ClassCastException.
 */
package app.cache2;

import android.content.Context;
import android.content.res.Resources;

import com.google.ads.mediation.customevent.CustomEventAdapter;

import app.request.Request;

import app.mediation.MediationListener;

import adscore.AdsCore;

import app.customevent.BannerEventListener;

import app.messaging.MessageSink;

import app.tasks.ResourceOptions;

import java.util.Map;

import app.loading.LoadOptions;
import app.loading.Producer;


import app.response.ResponseBody;

public class Pair<T> implements BannerEventListener,MessageSink,Producer {

    public T first,second;
    // Records which constructor built this instance; only kind 0 compares by value.
    public int kind = 0;


    public Pair(){
        kind = 0;
    }

    public Pair(Request request,String key){
        kind = 3;
        this.first = (T)request;
        this.second = (T)key;
    }

    public Pair(Context context,String key){
        kind = 2;
        this.first = (T)context;
        this.second = (T)key;
    }

    public Pair(CustomEventAdapter adapter, MediationListener uqPattern){
        kind = 1;
        this.first = (T)adapter;
        this.second = (T)uqPattern;
    }

    /**
     * Kind 4 reverses the order: the cache key goes in first and the response body in second.
     */
    public Pair(ResponseBody responseBody,String cacheKey){
        kind = 4;
        this.second = (T)responseBody;
        this.first = (T)cacheKey;
    }

    public Pair(Resources resources, String cacheKey, ResourceOptions options){
        kind = 5;
        this.first = (T)resources;
        this.second = (T)cacheKey;
    }

    @Override
    public boolean equals(Object o) {
        switch(kind){
            case 0:
                boolean res = false;
                // Only this pair's kind is checked, so a kind 0 pair equals any Pair whose two
                // fields match.
                if (o instanceof Pair){
                    res = true;
                    Pair key = (Pair)o;
                    // A side matches when both hold the same reference, which covers two nulls, or
                    // when the other side is non-null and equal to this side.
                    res = res && (key.first==this.first || key.first != null && key.first.equals(this.first));
                    res = res && (key.second==this.second || key.second != null && key.second.equals(this.second));
                }
                return res;
            default:
                return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        switch(kind){
            case 0:
                // XOR of the two hashes, with null counting as 0, so equal halves cancel: first =
                // second = "x" hashes to 0.
                int hash = (first == null) ? 0 : first.hashCode();
                return hash ^ (second == null ? 0 : second.hashCode());
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch(kind){
            case 0:
                return "Pair{" + this.first + " " + this.second + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public Request prepare(LoadOptions options) {
        // The option and the key flag are stored on the result of copy() under the same string
        // key, not on first itself.
        Request request = ((Request)first).copy();
        request.put((String)second,options);
        ((Map)request.keyFlags).put((String)second,true);
        return request;
    }

    @Override
    public void logMessage(String message) {
        AdsCore.instance.utilities.l((Context)first,(String)second,message);
    }
}
