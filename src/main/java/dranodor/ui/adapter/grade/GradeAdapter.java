/*
 * Builds list rows for evaluations. createItemView reuses a convertView when one is given, keeping
 * its views in a GradeHolder tag, or inflates and tags a new row. It then shows the comment's
 * score on a rating bar, along with its source text, content and time, plus the patient's name and
 * avatar. Each EvaluateRes supplies both a SysComment and a UserPat, and every row reads both.
 */
package dranodor.ui.adapter.grade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.number.NumberParser;
import com.list.library.adapter.basic.BaseListAdapter;

import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;
import modulebase.net.res.pat.UserPat;

import dranodor.AppResources.Id;
import dranodor.AppResources.Layout;
import dranodor.net.res.evaluate.EvaluateRes;
import dranodor.net.res.evaluate.SysComment;

public class GradeAdapter extends BaseListAdapter<EvaluateRes> {

	@Override
	protected View createItemView(int position, View convertView, ViewGroup parent) {
		GradeHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(Layout.mdoc_item_grade, null);
			holder = new GradeHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GradeHolder) convertView.getTag();
		}
		EvaluateRes evaluateRes = items.get(position);

		SysComment sysComment = evaluateRes.sysComment;
		UserPat userPat = evaluateRes.userPat;


		// Parses the score string with 0f passed as the fallback, then halves it for the bar: "8"
		// gives 4.0 and "7" gives 3.5.
		float score = NumberParser.parseFloat(sysComment.score, 0f) / 2;
		holder.rating.setRating(score);
		holder.sourceTv.setText(sysComment.getModuleDiyStr());
		holder.contextTv.setText(sysComment.content);
		String time = DateUtil.formatTime(sysComment.createTime);
		// The formatted time is prefixed with a padded vertical bar as a separator.
		holder.timeTv.setText("    |    " + time);
		// Shows getPatNameHint rather than a raw name field.
		holder.patName.setText(userPat.getPatNameHint());
		// The placeholder uses the patient gender mapping, not the doctor mapping used by the
		// other adapters here.
		ImageLoader.loadWithPlaceholder(parent.getContext(), userPat.patAvatar, GenderUtils.genderToPatientCode(userPat.patGender), holder.patHead);
		return convertView;
	}

	/**
	 * Caches the row's views, found once when the row is inflated.
	 */
	class GradeHolder {
		RatingBar rating;
		TextView sourceTv, contextTv, timeTv;
		ImageView patHead;
		TextView patName;

		GradeHolder(View view) {
			rating = (RatingBar) view.findViewById(Id.grade_rb);
			sourceTv = (TextView) view.findViewById(Id.grade_source_tv);
			contextTv = (TextView) view.findViewById(Id.grade_context_tv);
			timeTv = (TextView) view.findViewById(Id.grade_time_tv);
			patHead = (ImageView) view.findViewById(Id.pat_head_iv);
			patName = (TextView) view.findViewById(Id.pat_name_iv);
		}
	}
}
