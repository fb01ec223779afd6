// Stand-in for Google Play services' GoogleApiClient, which no registry here serves: MainActivity only declares
// two fields of this type and never makes one.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
