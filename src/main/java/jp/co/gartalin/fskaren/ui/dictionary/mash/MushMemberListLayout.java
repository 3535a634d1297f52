/*
 * Shows the members of one MkWord as rows of item name and hyouki, loaded asynchronously.
 * showMemberList asks DictionaryManager for list data and passes this view's Handler. When the
 * reply arrives, the handler reads the parcelable member list and installs MemberAdapter. Tapping
 * a member's text commits its hyouki and pos through FSIMEViewManager.
 */
package jp.co.gartalin.fskaren.ui.dictionary.mash;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.gartalin.fskaren.missionmanager.DictionaryManager;
import jp.co.gartalin.fskaren.missionmanager.MkMember;
import jp.co.gartalin.fskaren.missionmanager.MkWord;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;

public class MushMemberListLayout extends LinearLayout {
  private Context mContext;
  private MkWord mWord;
  private FSIMEViewManager mViewManager;
  private ListView mListView;

  /**
   * Created without a Looper argument, so it binds to the looper of the thread that builds this
   * view, and the adapter is set on that thread.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 4:
          // Only message 4 with arg1 equal to 1 carries data; any other reply is ignored and the
          // list stays empty.
          if (msg.arg1 == 1) {
            Bundle bundle = (Bundle) msg.obj;
            ArrayList<MkMember> memberList = bundle.getParcelableArrayList("data_list_data");
            mListView.setAdapter(new MemberAdapter(mContext, 0, memberList));
          }
          break;
        default:
          break;
      }
    }
  };

  public MushMemberListLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
  }

  public void setFSIMEViewManager(FSIMEViewManager fsimeView) {
    mViewManager = fsimeView;
  }

  public void showMemberList(MkWord word) {
    mWord = word;
    // The list view is looked up once and reused on later calls.
    if(null == mListView){
      mListView = (ListView)findViewById(R.id.memberlist);
      mListView.setScrollingCacheEnabled(false);
    }

    DictionaryManager mgr = DictionaryManager.getInstance(mContext);
    // The result comes back later through mHandler, so the list is empty until then; a repeated
    // call replaces the adapter when its reply arrives.
    mgr.getListData(mHandler, word.packageName, word.yomi, word.hyouki);

  }

  /**
   * 候補リストのアダプタクラス
   *
   */
  private class MemberAdapter extends ArrayAdapter<MkMember> {
    private ArrayList<MkMember> mMemberList;

    public MemberAdapter(Context context, int textViewResourceId, List<MkMember> objects) {
      super(context, textViewResourceId, objects);
      // The cast holds for the list the handler passes, since getParcelableArrayList returns an
      // ArrayList.
      mMemberList = (ArrayList<MkMember>) objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Theme styling is applied only when a row is newly inflated; recycled rows keep it, and
      // only the text and click listener are rebound below.
      if (convertView == null) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.mush_tab_member_listitem, null);

        FSThemeManager mgr = FSThemeManager.mInstance;
        int textColor = mgr.getTextColor();

        TextView txtName = (TextView) convertView.findViewById(R.id.item_name);
        if(null != txtName){
          txtName.setTextColor(textColor);
          txtName.setBackgroundDrawable(mgr.getImgDrawable(18));
        }

        TextView txtItem = (TextView) convertView.findViewById(R.id.item_text);
        if(null != txtItem){
          txtItem.setTextColor(Color.BLACK);
          txtItem.setBackgroundDrawable(mgr.getImgDrawable(21));
        }
      }

      // Final so the click listener below commits the member bound at this position, even after
      // the row view is recycled.
      final MkMember member = getItem(position);

      TextView txtName = (TextView) convertView.findViewById(R.id.item_name);
      if(null != txtName){
        txtName.setText(member.itemName);
      }

      TextView txtItem = (TextView) convertView.findViewById(R.id.item_text);
      if(null != txtItem){
        txtItem.setText(member.hyouki);
        txtItem.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            if(null != mViewManager) {
              // Yomi is passed as null; only the member's hyouki and pos are given.
              mViewManager.hyoukiKakutei(null, member.hyouki, member.pos);
            }
          }
        });

      }

      return convertView;
    }
  }
}
