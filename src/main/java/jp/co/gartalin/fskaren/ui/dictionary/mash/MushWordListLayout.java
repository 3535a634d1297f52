/*
 * Lists the distinct headwords from the container's hyouki-keyed map, in the map's sorted key
 * order. Tapping a row's text commits the first word stored for that headword through
 * FSIMEViewManager and tells the container to close. A detail button, shown only when some word
 * under that headword has a type other than "normal", inflates a MushDetailLayout for that
 * headword's words and swaps it into the container. The container, view manager and map should all
 * be set before makeWordList, which reads the map.
 */
package jp.co.gartalin.fskaren.ui.dictionary.mash;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import jp.co.gartalin.fskaren.missionmanager.MkWord;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;

/**
 * 単語リスト画面を表すクラス
 *
 */
public class MushWordListLayout extends LinearLayout implements AdapterView.OnItemClickListener {
  private Context mContext;
  /**
   * Shared with the container, which fills it; keys are headwords and values are all words with
   * that headword.
   */
  private TreeMap<String, ArrayList<MkWord>> mWordHashMap = null;
  private MushLayoutContainer mLayoutContainer = null;
  private FSIMEViewManager mViewManager = null;
  private WordListAdapter mListAdapter = null;

  /**
   * コンストラクタ
   *
   */
  public MushWordListLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    mContext = context;
  }

  public void setFSIMEViewManager(FSIMEViewManager fsimeView) {
    mViewManager = fsimeView;
  }

  public void setWordList(TreeMap<String, ArrayList<MkWord>> wordList) {
    // A previously held map is emptied before it is replaced by the new one.
    if (mWordHashMap != null) {
      mWordHashMap.clear();
    }

    mWordHashMap = wordList;
  }

  public void makeWordList() {

    ListView listView = (ListView) findViewById(R.id.word_listview);
    ArrayList<String> textList = new ArrayList<String>();
    // TreeMap key iteration is ascending, so rows appear sorted by headword.
    Iterator<String> ite = mWordHashMap.keySet().iterator();
    while (ite.hasNext()) {
      textList.add(ite.next());
    }
    mListAdapter = new WordListAdapter(mContext, 0, textList);
    listView.setAdapter(mListAdapter);
    listView.setOnItemClickListener(this);
    listView.setScrollingCacheEnabled(false);
  }

  private void showDetailView(String text) {
    LayoutInflater infrater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A new detail view is inflated on every detail tap.
    MushDetailLayout detail = (MushDetailLayout)infrater.inflate(R.layout.mush_detail, null);

    ArrayList<MkWord> wordList = null;
    if(null != mWordHashMap) {
      wordList = mWordHashMap.get(text);
    }

    detail.setFSIMEViewManager(mViewManager);
    detail.setLayoutContainer(mLayoutContainer);
    // makeDetail receives null when there is no map or the headword is not in it.
    detail.makeDetail(wordList);
    if(null != mLayoutContainer){
      mLayoutContainer.changeLayout(detail, MushLayoutContainer.MK_TYPE_DETAIL);
    }
  }

  public void setLayoutContainer(MushLayoutContainer container){
    mLayoutContainer = container;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (null != mViewManager) {
      // getItemText returns null for an index past the end.
      String text = mListAdapter.getItemText(position);
      // The first word stored for this headword, in input order, supplies the yomi and pos that
      // are committed.
      MkWord word = mWordHashMap.get(text).get(0);

      mViewManager.hyoukiKakutei(word.yomi, text, word.pos);
    }

    // Closing is requested with isSelect true even when no view manager is set and nothing was
    // committed.
    mLayoutContainer.notifyCloseLayout(true, true);
  }

  /**
   * 候補リストのアダプタクラス
   *
   */
  private class WordListAdapter extends ArrayAdapter<String> {
    public WordListAdapter(Context context, int textViewResourceId, List<String> objects) {
      // The resource id is unused because getView inflates its own row layout.
      super(context, 0, objects);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
      if (convertView == null) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.mush_wordlist_listitem, null);
        // The row and its button are made non-focusable, since a focusable child in a ListView row
        // can stop the list's item click from firing.
        convertView.setFocusable(false);
        convertView.setFocusableInTouchMode(false);

        FSThemeManager mgr = FSThemeManager.mInstance;
        int textColor = mgr.getTextColor();

        TextView txtItem = (TextView) convertView.findViewById(R.id.item_text);
        if(null != txtItem){
          txtItem.setTextColor(Color.BLACK);
          txtItem.setBackgroundDrawable(mgr.getImgDrawable(21));
        }

        Button btnDetail = (Button) convertView.findViewById(R.id.btn_detail);
        if(null != btnDetail){
          btnDetail.setTextColor(textColor);
          btnDetail.setBackgroundDrawable(mgr.getImgDrawable(1));
        }

      }

      final String text = getItem(position);

      TextView txtItem = (TextView) convertView.findViewById(R.id.item_text);
      if(null != txtItem){
        txtItem.setText(text);
        // A tap on the text is forwarded to the ListView as an item click with id 0, so it reaches
        // onItemClick like a row tap.
        txtItem.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            ((ListView)parent).performItemClick(v,position, 0);
          }
        });
      }

      Button btnDetail = (Button) convertView.findViewById(R.id.btn_detail);
      if(null != btnDetail){
        btnDetail.setFocusable(false);
        btnDetail.setFocusableInTouchMode(false);
        // Hidden on every bind because rows are recycled. Example: types ["normal", "list"] show
        // the button; all "normal" keep it hidden.
        btnDetail.setVisibility(View.GONE);

        ArrayList<MkWord> list = mWordHashMap.get(text);
        if(null != list){
          int size = list.size();
          for(int i = 0; i < size; i++){
            MkWord word = list.get(i);
            if(!word.type.equals("normal")){
              btnDetail.setVisibility(View.VISIBLE);
              break;
            }
          }
        }


        // The listener captures this bind's headword, so a recycled row opens the detail view for
        // its current text.
        btnDetail.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            showDetailView(text);
          }
        });
      }

      return convertView;
    }

    public String getItemText(int index) {
      String item = null;

      // Only indexes below getCount return an item; any larger index gives null.
      if (index < getCount()) {
        item = getItem(index);
      }

      return item;
    }
  }
}
