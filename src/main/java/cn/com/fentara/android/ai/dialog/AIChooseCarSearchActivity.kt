/*
 * Searches history entries and returns the one the user picks to the calling screen. Typing (after
 * a 200 ms pause) or pressing the keyboard's search key stores the text as the adapter keyword and
 * calls the view model's getHistory with true. Scrolling to the end of the list calls it with
 * false. Each list published on hisDataList replaces the adapter data. Tapping an entry finishes
 * the screen with RESULT_OK and the chatId in the "data" extra, which ResultContract reads back
 * for the launcher.
 */
package cn.com.fentara.android.ai.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ActivityAiChooseCarSearchBinding
import cn.com.fentara.android.ai.dialog.adapter.AISearchListAdapter
import cn.com.fentara.android.ai.dialog.adapter.OnHistoryClickCallback
import cn.com.fentara.android.ai.dialog.data.AIHistoryData
import cn.com.fentara.android.ai.dialog.model.AIChooseMoreViewModel

class AIChooseCarSearchActivity : FragmentActivity() {


    lateinit var viewModel:AIChooseMoreViewModel

    lateinit var adapter : AISearchListAdapter

    private lateinit var binding:ActivityAiChooseCarSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiChooseCarSearchBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()

    }

    private fun initView() {
        val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Scoped to this activity, so the same view model instance and its LiveData survive
        // configuration changes.
        viewModel = ViewModelProvider(this).get(AIChooseMoreViewModel::class.java)
        binding.apply {

            adapter = AISearchListAdapter()
            adapter.callback = (object : OnHistoryClickCallback{
                override fun onHistoryClick(chatId: String) {
                    val intent = Intent()
                    intent.putExtra("data" , chatId)
                    setResult(Activity.RESULT_OK , intent)
                    finish()
                }
            })
            historyList.layoutManager = LinearLayoutManager(this@AIChooseCarSearchActivity)
            historyList.adapter = adapter


            cancel.setOnClickListener {
                finish()
            }

            searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener{
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        inputManager.hideSoftInputFromWindow(searchInput.windowToken, 0)
                        searchInput.clearFocus()
                        // The keyword is set before the request so the adapter already holds the
                        // query text when the matching results arrive.
                        adapter.keyword = searchInput.text.toString()
                        viewModel.getHistory(true , searchInput.text.toString())
                        return true
                    }
                    return false
                }
            })


            searchInput.addTextChangedListener(object : TextWatcher{

                // Debounced search, run 200 ms after the last edit
                private val runnable = Runnable {
                    adapter.keyword = searchInput.text.toString()
                    viewModel.getHistory(true , searchInput.text.toString())

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The same runnable instance is posted and removed, so quick typing restarts
                    // the delay. For example, typing "ab" posts a search after "a", cancels it on
                    // "b" and posts again, giving a single query 200 ms after the last key.
                    searchInput.removeCallbacks(runnable)

                    // The clear button is shown only while the field holds text.
                    searchClear.visibility = if (searchInput.text.toString().length > 0) View.VISIBLE else View.GONE

                }

                override fun afterTextChanged(s: Editable?) {
                    searchInput.postDelayed(runnable  , 200)
                }
            })

            searchInput.requestFocus()
            inputManager.showSoftInput(searchInput , 1)

            searchClear.setOnClickListener {
                // setText(null) also fires the text watcher, so a search with the empty string is
                // posted 200 ms later and its results replace the empty list set below.
                searchInput.setText(null)
                adapter.keyword = null
                adapter.setData(emptyList())
            }

            historyList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager?
                    val visibleItemCount = layoutManager!!.childCount
                    val totalItemCount = layoutManager.itemCount
                    // findFirstVisibleItemPosition gives -1 when no item is laid out, which the
                    // check below rules out.
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // Load the next page once the end of the list is reached
                    if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
                        // Example: 5 visible children starting at position 15 of 20 items gives 5
                        // + 15 >= 20, so a request is made. It repeats on every scroll event while
                        // the end stays in view.
                        viewModel.getHistory(false , searchInput.text.toString())
                    }
                }
            })


            viewModel.hisDataList.observe(this@AIChooseCarSearchActivity , Observer<List<AIHistoryData>> {
                // The emitted list is copied so the end-marker item can be appended without
                // altering the list held by the LiveData.
                var data:MutableList<AIHistoryData> = mutableListOf()
                data.addAll(it)
                // An empty result shows the empty layout and never gets the end marker, even when
                // noMore is set.
                emptyLayout.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                // A trailing empty item marks the end of the list
                if (viewModel.noMore && it.isNotEmpty()) {
                    data.add(AIHistoryData())
                }
                adapter.setData(data)
            })

            // The first load uses a null keyword, before the user has typed anything.
            viewModel.getHistory(true , null)
        }
    }

    /**
     * Takes no input and gives the chosen chatId, or null when the screen is closed without a
     * choice.
     */
    class ResultContract : ActivityResultContract<Void? , String?>(){
        override fun createIntent(context: Context, input: Void?): Intent {
            val intent = Intent(context , AIChooseCarSearchActivity::class.java)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            // Cancel, back or the cancel button yields RESULT_CANCELED, so the launcher receives
            // null.
            if (resultCode != Activity.RESULT_OK) return null
            if (intent == null) return null
            return intent.getStringExtra("data")
        }
    }
}
