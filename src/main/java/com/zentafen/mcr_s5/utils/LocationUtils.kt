package com.zentafen.mcr_s5.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat

/**
 * 系统定位：取最近一次位置，并在有权限时持续更新
 */
class LocationUtils private constructor(context: Context) {
    private val appContext: Context = context.applicationContext ?: context
    private val locationManager: LocationManager? =
        appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private var location: Location? = null
    private var listening = false

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(newLocation: Location) {
            location = newLocation
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

    private fun hasPermission(): Boolean {
        return ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /** 当前位置；没有权限或还没定位到时为 null */
    @SuppressLint("MissingPermission")
    fun showLocation(): Location? {
        val manager = locationManager ?: return null
        if (!hasPermission()) {
            return null
        }
        try {
            for (provider in manager.getProviders(true)) {
                val last = manager.getLastKnownLocation(provider) ?: continue
                if (location == null || last.time > location!!.time) {
                    location = last
                }
            }
            if (!listening) {
                val provider = when {
                    manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
                    manager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
                    else -> null
                }
                if (provider != null) {
                    manager.requestLocationUpdates(provider, 2000L, 10f, locationListener, Looper.getMainLooper())
                    listening = true
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        return location
    }

    companion object {
        private var instance: LocationUtils? = null

        @JvmStatic
        fun getInstance(context: Context?): LocationUtils {
            if (instance == null) {
                instance = LocationUtils(context!!)
            }
            return instance!!
        }
    }
}
