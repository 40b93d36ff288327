package modulebase.ui.bean;

/**
 * 描述：新闻 标签bean
 */

public class MBaseNewsBanner {
    public String tagName;//标签名称
    public String title;//标签标题
}
