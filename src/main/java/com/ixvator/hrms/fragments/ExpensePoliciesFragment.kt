/*
 * Shows expense policies in a searchable list and downloads a policy's document into the cache
 * directory when a row is tapped. The list is fetched from the server the first time the
 * fragment's menu becomes visible while it is still empty. Fetched data goes into both policies
 * and the adapter, and adapter change notifications call checkPlaceHolder to toggle the
 * empty-state view. A row tap takes the file name from policies, streams the response to a cache
 * file on an IO thread, then offers to open it. Every subscription is added to compositeDisposable
 * from BaseFragment.
 */
package com.ixvator.hrms.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import com.google.gson.JsonSyntaxException
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.ExpensePolicyResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.expense.ExpensePolicyAdapter
import com.ixvator.hrms.databinding.FragmentExpensePoliciesBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response

class ExpensePoliciesFragment : BaseFragment(), OnItemClick {
    private lateinit var adapter: ExpensePolicyAdapter
    /**
     * Created on first search focus and registered with the adapter only while the search field
     * has focus.
     */
    private var observer: AdapterDataObserver? = null
    lateinit var binding: FragmentExpensePoliciesBinding

    /**
     * Starts as an empty list so the first visible menu triggers a fetch; after a fetch it holds
     * the server list, which row taps index into.
     */
    var policies: List<ExpensePolicyResponse>? = arrayListOf()

    override fun init() {
        setAdapter()
    }

    override fun setListener() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reusing the existing binding keeps the adapter and the loaded list when the view is
        // recreated.
        if (this::binding.isInitialized) {
            return binding.root
        }

        binding = FragmentExpensePoliciesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The options menu, with its search action, is requested only if the fragment is visible
        // when it resumes.
        setHasOptionsMenu(isVisible)
    }

    private fun setAdapter() {
        // The adapter gets a new mutable list built from policies, so reassigning policies later
        // does not change what the adapter holds.
        adapter = ExpensePolicyAdapter(binding.root.context, policies?.toMutableList(), this)

        // Every full data-set change re-evaluates the empty-state placeholder.
        adapter.registerAdapterDataObserver(object : AdapterDataObserver() {
            override fun onChanged() {
                checkPlaceHolder()
                super.onChanged()
            }
        })

        binding.rvHolidays.adapter = adapter

        val drawable = AppCompatResources.getDrawable(binding.root.context, R.drawable.recycler_divider)
        binding.rvHolidays.addItemDecoration(DividerItemDecorator(drawable))
    }

    override fun onClick(v: View) {
        super<BaseFragment>.onClick(v)

        when (v.id) {

        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // Fetches only when policies is non-null and empty; if a response carries null data,
            // policies becomes null and later menu visibility does not fetch again.
            if (policies != null && policies!!.size == 0) fetchPolicies()
        }
    }

    private fun fetchPolicies() {
        val expensePolicies = MyRetrofit.getRetrofit(context)?.getExpensePolicies()
        showProgress()
        // The request runs on an IO thread and its callbacks run on the main thread, where adapter
        // updates must happen.
        expensePolicies
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                policies = it.data
                // Data is appended to the adapter, and the following notifyDataSetChanged fires
                // the observer that updates the placeholder.
                it.data?.let { data -> adapter.addItem(data) }
                adapter.notifyDataSetChanged()
            }, {
                adapter.notifyDataSetChanged()
                // A JSON parse failure only hides progress, and every other error goes to
                // handleError; both paths notify the adapter first so the placeholder is
                // refreshed.
                if (it is JsonSyntaxException) {
                    hideProgress()
                } else {
                    handleError(it)
                }
            })
            .addTo(compositeDisposable)
    }

    override fun onClick(view: View?, pos: Int, `object`: Any?) {
        // The download URL is Constants.bucketURL plus the policy's eXPENSEPOLICY value, and that
        // value is reused as the cache file name; rows with a null value do nothing.
        policies?.get(pos)?.eXPENSEPOLICY?.let { download("${Constants.bucketURL}/expenseRulePolicies/$it", it) }
    }

    private fun download(url: String, fileName: String) {
        // Progress is hidden in the completion callback, which runs after the success callback has
        // shown the open-file alert.
        showProgress()
        val observable = MyRetrofit.getRetrofit(context)
            ?.downloadFile(url)
            ?.flatMap { saveFileFromUrl(it, fileName) }
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribe(
            { file ->
                showFileOpenAlert(file)
            }, {
                handleError(it)
            }, {
                hideProgress()
            }).addTo(compositeDisposable)
    }

    /**
     * Writes the response body to cacheDir/fileName and emits the File. With the cache at /c,
     * "a.pdf" resolves to /c/a.pdf and passes, while "../a.pdf" resolves to /a.pdf and fails with
     * an IOException, which is passed to onError.
     */
    private fun saveFileFromUrl(response: Response<ResponseBody>, fileName: String?): Observable<File?>? {
        return Observable.create { subscriber ->
            try {
                //Do the file saving task
                val cacheDir = context?.cacheDir
                val file = File(cacheDir, fileName!!)
                // Without a context the base falls back to the canonical form of an empty path, so
                // the check still runs.
                val baseDir = (cacheDir ?: File("")).canonicalFile
                // The appended separator stops a sibling directory whose name merely starts with
                // the cache directory's name from passing the prefix test.
                if (!file.canonicalPath.startsWith(baseDir.path + File.separator)) {
                    throw IOException("Invalid file name: $fileName")
                }
                val sink = file.sink().buffer()
                // use closes both the sink and the response body, even when writing throws.
                sink.use { out -> response.body()!!.use { body -> out.writeAll(body.source()) } }

                subscriber.onNext(file)
                subscriber.onComplete()
            } catch (e: IOException) {
                e.printStackTrace()
                subscriber.onError(e)
            }
        }
    }

    private fun showFileOpenAlert(file: File?) {
        CommonUtils.showAlertWithAction(
            binding.root.context,
            null,
            getString(R.string.file_downloaded),
            { _, _ ->
                CommonUtils.openFile(context, file?.path)
            },
            { dialog, _ ->
                dialog.dismiss()
            },
            getString(R.string.yes),
            getString(R.string.no)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_expense_policy, menu)

        val searchView = menu.findItem(R.id.nav_search).actionView as SearchView
        val searchButtonId = searchView.findViewById(R.id.search_button) as ImageView
        val closeButtonId = searchView.findViewById(R.id.search_close_btn) as ImageView
        val searchViewIcon = searchView.findViewById(R.id.search_mag_icon) as ImageView
        // Hides the inline magnifier and swaps in the app's own search and close icons.
        searchViewIcon.visibility = View.GONE
        searchButtonId.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_search_rounded))
        closeButtonId.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.close_button))

        searchView.setOnQueryTextListener(object : OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                // Each keystroke filters the adapter; returning false leaves the default
                // SearchView handling in place.
                adapter.filter.filter(s)
                return false
            }
        })

        // While the search field has focus, a second observer is registered so that filter results
        // also refresh the placeholder; losing focus unregisters it.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (observer == null)
                    observer = object : AdapterDataObserver() {
                        override fun onChanged() {
                            super.onChanged()
                            checkPlaceHolder()
                        }
                    }

                adapter.registerAdapterDataObserver(observer!!)
            } else {
                adapter.unregisterAdapterDataObserver(observer!!)
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    internal fun checkPlaceHolder() {
        // Passes true to toggleView when the adapter has no items and false otherwise.
        if (adapter.itemCount > 0) {
            CommonUtils.toggleView(binding.llPlaceholder, false)
        } else {
            CommonUtils.toggleView(binding.llPlaceholder, true)
        }
    }

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"
        fun newInstance(): ExpensePoliciesFragment {
            return ExpensePoliciesFragment()
        }
    }
}
