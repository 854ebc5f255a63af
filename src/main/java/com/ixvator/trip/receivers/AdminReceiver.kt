/*
 * Device-admin receiver that overrides no callbacks, so the platform's default handling applies.
 */
package com.ixvator.trip.receivers

import android.app.admin.DeviceAdminReceiver

class AdminReceiver : DeviceAdminReceiver() {

}
