/*
 * Shows the team members who are currently on a trip on a Google map, with one custom marker per
 * member at the last location they logged. init asks the child SupportMapFragment for the map, and
 * the ready callback stores it, installs an info window adapter and only then fetches the trips,
 * so mMap is set before any marker is added. drawMalMarkers fits the camera to every point and
 * calls createUserBitmap for each member. createUserBitmap draws a pin and loads a profile photo
 * through Glide, adding the marker later from the image callbacks. The last result is kept in
 * markers so that onResume can report an empty team.
 */
package com.ixvator.hrms.fragments.trip

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixvator.base.Constants
import com.ixvator.base.pojo.task.KmEmployeeDetails
import com.ixvator.base.pojo.trip.ActiveTripRequest
import com.ixvator.base.pojo.trip.ActiveTripResultItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.databinding.FragmentActiveTeamTripBinding
import com.ixvator.trip.utils.MyRetrofit
import com.ixvator.trip.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ActiveTeamTripFragment : BaseFragment() {

    /**
     * Set in onCreateView; the map callback, the info window and the network code all read it, so
     * none of them may run before the view is inflated.
     */
    lateinit var binding : FragmentActiveTeamTripBinding
    private var mMap: GoogleMap? = null
    /**
     * Stays null until the first response arrives, so null means "not loaded yet" and an empty
     * list means "loaded, nobody on a trip".
     */
    private var markers : List<ActiveTripResultItem>? = null
    private val callback = OnMapReadyCallback { googleMap ->
        /**
         * Manipulates the map once available.
         * This callback is triggered when the map is ready to be used.
         */
        this.mMap = googleMap
        // The camera starts at a fixed coordinate and stays there until drawMalMarkers moves it to
        // the bounds of the loaded points.
        val lastLocation = LatLng(28.22997, 77.21487)
        val cameraPosition = CameraPosition.Builder().target(lastLocation).build()
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

        googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {

            // Returning null here keeps the map's default window frame and puts the view from
            // getInfoContents inside it.
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View? {

                // The root is passed only so the layout params resolve; attachToRoot is false, so
                // the map itself places the view.
                val v: View = layoutInflater.inflate(R.layout.map_info, binding.root as ViewGroup, false)

                val tvLat = v.findViewById<View>(R.id.tvTitle) as TextView
                tvLat.text = marker.title
                val tvLng = v.findViewById<View>(R.id.snippet) as TextView
                tvLng.text = marker.snippet

                return v
            }
        })
        // The trips are fetched only from here, so markers are never drawn against a map that is
        // not ready.
        getActiveTrips()
    }

    companion object {

        @JvmStatic
        fun newInstance() = ActiveTeamTripFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = FragmentActiveTeamTripBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun init() {

        // If no child fragment with this id exists, the safe call does nothing and no trips are
        // ever loaded.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(callback)
    }

    override fun onResume() {
        super.onResume()

        // The alert appears only after a load has finished with no members; before the first
        // response markers is null and no alert is shown.
        if (markers != null && markers?.isEmpty() == true)
            CommonUtils.showDialogAlert(binding.root.context,"No Members on Trip")
    }

    override fun setListener() {

    }

    private fun getActiveTrips()
    {
        val activeTrip = MyRetrofit.getRetrofit(binding.root.context)
            ?.getActiveTrip(ActiveTripRequest("my_team"))
        // The progress indicator is hidden in the success path; failures go to handleError
        // instead.
        showProgress()
        activeTrip?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({it ->
                markers = it.data?.result
                if (it.data?.result?.isNotEmpty() == true){
                    drawMalMarkers(it.data?.result)
                }
                hideProgress()

                // While the fragment's menu is not visible, no alert is shown here; onResume shows
                // it when the user returns to the fragment.
                if (markers?.isEmpty() == true && isMenuVisible){
                    CommonUtils.showDialogAlert(binding.root.context,"No Members on Trip")
                }
            },{
                // The subscription joins compositeDisposable, so it can be disposed with the
                // fragment's other streams.
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * A null list draws nothing and leaves the camera where it is.
     */
    private fun drawMalMarkers(locationList: List<ActiveTripResultItem>? = ArrayList<ActiveTripResultItem>()) {
        if (locationList != null) {
            val builder = LatLngBounds.Builder()
            var hasPoint = false
            for (i in locationList) {
                // An employee with no logs, or an empty log list, is skipped and the rest are
                // still drawn.
                val  point = i.kmUserLocationTrackingLogs?: continue
                val lastPoint = point.lastOrNull()?: continue
                // Only the last entry of each member's log is used as their current position.
                val latLong = LatLng(lastPoint.lat ,lastPoint.lng )
                builder.include(latLong)
                hasPoint = true
                // The snippet has two lines: the capture time, turned from an ISO UTC timestamp
                // into day-month-year 12-hour form, then the geocoded address.
                val address = Utils.convertDateString(
                    lastPoint.capturedOn,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd-MM-yyyy hh:mm aa"
                ) + "\n" + Utils.getAddress(
                    lastPoint.lat,
                    lastPoint.lng,
                    binding.root.context, ZMApplication.geocoder
                )

                // Each marker is added later, from a Glide callback, so markers can appear in a
                // different order from the list.
                createUserBitmap(latLong, address, i.kmEmployeeDetails)
            }
            // build() throws if nothing was included, so it is reached only when at least one
            // item added a point.
            if (!hasPoint) return
            val bounds = builder.build()
            // Padding is 20% of the map width on each side; a 1080 px wide map gives 216 px.
            val padding = (binding.map.width * 0.2).toInt()
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                bounds,
                binding.map.width,
                binding.map.height,
                padding
            )
            mMap?.animateCamera(cameraUpdate)
        }
    }

    /**
     * Builds a 62 by 76 dp icon: the pin drawable with a round photo on top, falling back to a
     * picture made from the name. The marker is added only once the image load succeeds or fails.
     */
    private fun createUserBitmap(latLng: LatLng, snippet: String, employeeDetails: KmEmployeeDetails?) {
        try {
            var conversionBitmap: Bitmap? = null
            var name = ""
            if (employeeDetails != null)
                name = employeeDetails.EMPLOYEENAME ?: ""
            // dp rounds up; at density 2.625 this is 163 by 200 px, since 162.75 becomes 163 and
            // 199.5 becomes 200.
            var backgroundBitmap =
                Bitmap.createBitmap(dp(62).toInt(), dp(76).toInt(), Bitmap.Config.ARGB_8888)
            // Clears every pixel to transparent, so only the pin and the photo show on the map.
            backgroundBitmap.eraseColor(0)
            val canvas = Canvas(backgroundBitmap)
            val markerImg = ResourcesCompat.getDrawable(resources, R.drawable.live_pin, null)
            markerImg?.setBounds(0, 0, dp(62).toInt(), dp(76).toInt())
            markerImg?.draw(canvas)
            val roundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            val bitmapRect = RectF()
            // This save is balanced by the restore in whichever Glide callback runs.
            canvas.save()
            var bitmap: Bitmap?
            val path = Constants.bucketURL + "/employee/documents/" + employeeDetails?.USERIMAGEPROFILE

            val placeholder =
                CommonUtils.getDrawableFromText(binding.root.context, employeeDetails?.EMPLOYEENAME)
            Glide.with(binding.root.context)
                .asBitmap()
                .error(placeholder)
                .load(path)
                .centerCrop()
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        CommonUtils.Log(
                            BaseFragment.TAG,
                            resource.height.toString() + "," + resource.width.toString()
                        )

                        // The wrapped bitmap is used as it is; the round shape comes from
                        // drawRoundRect below.
                        conversionBitmap =
                            RoundedBitmapDrawableFactory.create(binding.root.context.resources, resource).bitmap
                        if (conversionBitmap != null) {
                            val shader = BitmapShader(
                                conversionBitmap!!,
                                Shader.TileMode.CLAMP,
                                Shader.TileMode.CLAMP
                            )
                            val matrix = Matrix()
                            // The photo is scaled to 56 dp wide; at density 2.625 (147 px) a 294
                            // px wide image gives 0.5. Because postScale follows postTranslate,
                            // the 5 dp offset is scaled as well.
                            val scale = dp(56) / resource.width
                            matrix.postTranslate(dp(5), dp(5))
                            matrix.postScale(scale, scale)
                            roundPaint.shader = shader
                            shader.setLocalMatrix(matrix)
                            // The Kotlin index set calls RectF.set(left, top, right, bottom),
                            // giving a 51 dp square at 5 dp; a 26 dp corner radius turns it into a
                            // circle.
                            bitmapRect[dp(5), dp(5), dp(56)] = dp(56)
                            canvas.drawRoundRect(bitmapRect, dp(26), dp(26), roundPaint)
                        }
                        canvas.restore()
                        try {
                            // This detaches the canvas from the icon bitmap, and any exception it
                            // throws is ignored.
                            canvas.setBitmap(null)
                        } catch (e: Exception) {
                        }
                        val marker = MarkerOptions()
                            .position(latLng)
                            .title(name)
                            .snippet(snippet)
                        marker.icon(
                            if (backgroundBitmap == null) BitmapDescriptorFactory.fromResource(
                                R.drawable.marker
                            ) else BitmapDescriptorFactory.fromBitmap(backgroundBitmap)
                        )
                        // The safe call skips the marker if the map is not set.
                        mMap?.addMarker(marker)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // The error drawable passed in is ignored; a new drawable is built from
                        // the name instead.
                        val drawable = CommonUtils.getDrawableFromText(binding.root.context, name)
                        // The fallback is drawn at 256 px, so at density 2.625 the scale below is
                        // 147/256, about 0.57.
                        bitmap = drawable?.toBitmap(256, 256)
                        if (bitmap == null) {
                            // Used only when no picture could be made from the name; the decoded
                            // resource is scaled to the same 256 px square.
                            bitmap = BitmapFactory.decodeResource(
                                resources,
                                R.drawable.user_placeholder
                            )
                            bitmap = bitmap?.let { Bitmap.createScaledBitmap(it, 256, 256, true) }
                        }

                        // If neither fallback produced a bitmap, the icon is just the empty pin.
                        if (bitmap != null) {
                            val shader = BitmapShader(
                                 bitmap!!,
                                Shader.TileMode.CLAMP,
                                Shader.TileMode.CLAMP
                            )
                            val matrix = Matrix()
                            val scale = dp(56) /  bitmap!!.width
                            matrix.postTranslate(dp(5), dp(5))
                            matrix.postScale(scale, scale)
                            roundPaint.shader = shader
                            shader.setLocalMatrix(matrix)
                            bitmapRect[dp(5), dp(5), dp(56)] = dp(56)
                            canvas.drawRoundRect(bitmapRect, dp(26), dp(26), roundPaint)
                        }
                        canvas.restore()
                        try {
                            canvas.setBitmap(null)
                        } catch (e: Exception) {
                        }

                        val marker = MarkerOptions()
                            .position(latLng)
                            .title(name)
                            .snippet(snippet)
                        marker.icon(
                            if (backgroundBitmap == null) BitmapDescriptorFactory.fromResource(
                                R.drawable.marker
                            ) else BitmapDescriptorFactory.fromBitmap(backgroundBitmap)
                        )
                        mMap?.addMarker(marker)

                    }
                    // Nothing from the load is kept, so there is nothing to release here.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } catch (throwable: Throwable) {
            // This catches only errors thrown while the request is set up; errors inside the Glide
            // callbacks happen later, outside this try.
            throwable.printStackTrace()
        }
    }

    /**
     * Converts dp to pixels and rounds up, so fractional sizes never shrink; at density 1.5, 5 dp
     * gives 7.5, which becomes 8. A value of zero returns 0 at once.
     */
    fun dp(value: Int): Float {
        return if (value == 0) {
            0f
        } else Math.ceil((resources.displayMetrics.density * value).toDouble())
            .toFloat()
    }
}
