/*
 * A scrolling start screen that inflates the sell_your_stuff layout and routes its search field,
 * barcode button and trade-in terms link into SearchActivity or a pushed web view. The constructor
 * only inflates the layout and looks up child views. Listeners are attached once, in
 * onPushViewCompleted, so the controls do nothing until that call has run. The field is kept in
 * step with SearchActivity's static previous search term on every push and whenever window focus
 * returns. Each route that launches a search sets SearchActivity's trade-in flag just before
 * launching.
 */
package com.amazon.mShop.student.sellyourstuff;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.AmazonBrandedWebView;
import com.amazon.mShop.android.DelayedInitView;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.control.search.SearchResultsBrowser;
import com.amazon.mShop.search.SearchActivity;
import com.amazon.mShop.util.Util;

/**
 * Provides the starting point of the user to get started with the sell your stuff flow
 */
public class SellYourStuffView extends ScrollView implements TitleProvider, DelayedInitView {

    private final AmazonActivity mActivity;

    /** 
     * Keep track of whether all the views in this view are initialized.
     */
    private boolean mViewsInitialized = false;

    private EditText mSearchInput;

    private View mTradeInTermsLink;
    private View mBarCodeSection;
    private Button mBarCodeSearch;

    public SellYourStuffView(Context context) {
        super(context);

        // The context must be an AmazonActivity, or this cast throws ClassCastException.
        mActivity = (AmazonActivity) context;

        // Stretches the single child to the viewport height when the content is shorter than the
        // screen.
        setFillViewport(true);

        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // With a null root, the layout's own root layout_ attributes are not applied; addView
        // below gives the child default params.
        View view = layoutInflater.inflate(R.layout.sell_your_stuff, null);

        mSearchInput = (EditText)view.findViewById(R.id.sell_your_stuff_search);
        mTradeInTermsLink = view.findViewById(R.id.sell_your_stuff_tradein_terms);
        mBarCodeSection = view.findViewById(R.id.sell_your_stuff_barcode_section);
        mBarCodeSearch = (Button)view.findViewById(R.id.student_home_bar_code_button);
        addView(view);
    }

    /* (non-Javadoc)
     * @see com.amazon.mShop.android.TitleProvider#getTitle()
     */
    public String getTitle() {
        return super.getResources().getString(R.string.student_app_name);
    }

    /* (non-Javadoc)
     * @see android.view.View#onWindowFocusChanged(boolean)
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // When the window regains focus, the field is refilled with the stored term and the cursor
        // is moved to its end. Because the new text equals the stored term, the TextWatcher set up
        // in onPushViewCompleted does not start another search.
        if (hasWindowFocus) {
            final String previousSearchTerm = SearchActivity.getPreviousSearchTerm();
            if (previousSearchTerm != null && mSearchInput != null){
                mSearchInput.setTextKeepState(previousSearchTerm);
                Editable searchInputEditable = mSearchInput.getText();
                Selection.setSelection(searchInputEditable, searchInputEditable.length());
            }
        }
    }

    /* (non-Javadoc)
     * @see com.amazon.mShop.android.DelayedInitView#onPushViewCompleted()
     */
    public void onPushViewCompleted() {
        // Guards the listener setup so that repeated pushes do not stack duplicate listeners. The
        // term sync after this block still runs on every push.
        if (!mViewsInitialized) {
            final Resources res = getResources();
            // Setup the Search input button
            mSearchInput.setClickable(true);
            mSearchInput.setOnKeyListener(new OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean consumed = false;
                    // DPAD center and Enter are consumed on both down and up, so neither reaches
                    // default key handling. Only ACTION_DOWN acts.
                    if (KeyEvent.KEYCODE_DPAD_CENTER == keyCode || KeyEvent.KEYCODE_ENTER == keyCode) {
                        consumed = true;
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            final String searchText = mSearchInput.getEditableText().toString();                            
                            // An empty field, or the DPAD center key, opens the search UI with the
                            // current text. Enter with text runs startSearch directly. For
                            // example, "calculus" plus Enter goes to startSearch, while "calculus"
                            // plus DPAD center goes to onSearchRequested.
                            if (Util.isEmpty(searchText)||KeyEvent.KEYCODE_DPAD_CENTER == keyCode) {
                            	SearchActivity.setShouldDoTradeInSearch(true);
                                mActivity.onSearchRequested(searchText, true);
                            }
                            else
                            {
                            	startSearch();
                            }
                            
                        }
                    }
                    return consumed;
                }
            });

            // A tap on the field opens the search UI rather than editing in place.
            mSearchInput.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                	SearchActivity.setShouldDoTradeInSearch(true);
                	mActivity.onSearchRequested();
                }
            });

            mSearchInput.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                	// Emptying the field resets the stored term to "". The comparison below then
                	// matches, so clearing the field starts no search.
                	if(s.length() == 0)
                	{
                		SearchActivity.setPreviousSearchTerm("");
                	}
                	// Any edit that makes the text differ from the stored term hides the current
                	// view and hands the text to the search UI. SellYourStuffActivity.myPopToRoot
                	// makes the view visible again on onStart.
                	if(!s.toString().equals(SearchActivity.getPreviousSearchTerm()))
                	{
                		View currentView = mActivity.getCurrentView();
                		if(currentView != null)
                		{
                			currentView.setVisibility(View.INVISIBLE);
                		}
                		SearchActivity.setShouldDoTradeInSearch(true);
                		mActivity.onSearchRequested(s.toString(), false);
                	}
                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }                
            });

            final PackageManager packageManager = mActivity.getPackageManager();
            // The barcode section is shown only on devices with a camera. Otherwise it is made
            // INVISIBLE, which still keeps its space in the layout.
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                mBarCodeSection.setVisibility(View.VISIBLE);
                mBarCodeSearch.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        startBarCodeScan();
                    }
                });
            } else {
                mBarCodeSection.setVisibility(View.INVISIBLE);
            }

            mTradeInTermsLink.setClickable(true);
            mTradeInTermsLink.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    // The URL and title are read when the link is clicked, using the Resources
                    // captured above.
                    String url = res.getString(R.string.sell_your_stuff_trade_in_terms_url);
                    String title = res.getString(R.string.legal_info_text);
                    mActivity.pushView(new AmazonBrandedWebView(mActivity, url, title));
                }
            });

            mViewsInitialized = true;
        }

        // Setting the same text as the stored term fires the TextWatcher, but the watcher starts
        // no search because the text matches.
        final String previousSearchTerm = SearchActivity.getPreviousSearchTerm();
        if (previousSearchTerm != null){
            mSearchInput.setTextKeepState(previousSearchTerm);
            Editable searchInputEditable = mSearchInput.getText();
            Selection.setSelection(searchInputEditable, searchInputEditable.length()); 
        }
    }

    private void startBarCodeScan() {
        final Activity context = (Activity)getContext();
        // SearchActivity is started explicitly, with ACTION_VIEW and a fixed marker string as its
        // data URI.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.setData(Uri.parse("BARCODE_SEARCH_QUERY_KEYWORD"));
        intent.setAction(Intent.ACTION_VIEW);
        SearchActivity.setShouldDoTradeInSearch(true);
        context.startActivity(intent);
    }
    
    private void startSearch() {
		final Editable editable = mSearchInput.getText();
        if (editable != null) {
            final String userQuery = editable.toString();
            // validateQuery may reduce the query to empty. In that case nothing is launched and
            // the trade-in flag is left unchanged.
            String query = SearchResultsBrowser.validateQuery(userQuery);
            if (!Util.isEmpty(query)) {
                final Activity context = (Activity)getContext();
                final Intent addressIntent = new Intent(context, SearchActivity.class);
                addressIntent.putExtra(SearchManager.QUERY, query);
    			// Besides the query, the intent carries a boolean "TradeinSearch" extra set to
    			// true.
    			addressIntent.putExtra("TradeinSearch", true);
                SearchActivity.setShouldDoTradeInSearch(true);
            	context.startActivity(addressIntent);
            }
        }
	}
}
