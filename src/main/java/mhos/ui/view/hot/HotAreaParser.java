/*
 * Reads a region map from XML into a HotArea tree using the DOM parser. parse passes the stream to
 * openAndParse, which closes it when done and turns failures into null. parseDocument builds the
 * parser with external entity loading switched off. parseArea then walks the elements recursively:
 * it reads the Code, Title and Points attributes into each node and adds one child HotArea for
 * each child element.
 */
package mhos.ui.view.hot;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * xml文件解析
 */

public class HotAreaParser {

    private static volatile HotAreaParser instance;
    private Context context;

    /**
     * The instance is created on the first call and reused after that, so a context passed in a
     * later call is ignored.
     */
    public static HotAreaParser getInstance(Context context) {
        if (instance == null) instance = new HotAreaParser(context);

        return instance;
    }

    private HotAreaParser(Context context) {
        this.context = context;
    }

    //文件解析  - 》 获得科室类别
    public HotArea parse(InputStream path) {
        // Passing an empty path means a null stream returns null at once, without trying to open a
        // file.
        return openAndParse("", path);
    }

    /**
     * Reads from inputStream when one is given, otherwise opens the file at path. The finally
     * block closes the stream even when it came from the caller, so callers must not reuse it
     * after parse.
     */
    private HotArea openAndParse(String path, InputStream inputStream) {

        //path为空  并且 inputStream 为空
        if (TextUtils.isEmpty(path) && inputStream == null) return null;

        InputStream in = null;

        try {
            if (inputStream == null) {
                in = new FileInputStream(path);
                return parseDocument(in);
            }
            in = inputStream;
            return parseDocument(in);
        } catch (Exception e) {
            // Failures that escape parseDocument, such as a missing file, end as null.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Returns an empty HotArea, not null, when the builder cannot be created or the XML is
     * malformed. Those exceptions are swallowed, and the initial empty area is returned.
     */
    private HotArea parseDocument(InputStream inputStream) {

        HotArea area = new HotArea();

        //dom解析
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        //不加载外部实体
        for (String feature : new String[]{
                "http://xml.org/sax/features/external-general-entities",
                "http://xml.org/sax/features/external-parameter-entities",
                "http://apache.org/xml/features/nonvalidating/load-external-dtd"}) {
            // A feature the parser does not recognise throws and is skipped, so parsing goes on
            // with the settings that did apply.
            try {
                factory.setFeature(feature, false);
            } catch (Exception ignored) {
            }
        }
        DocumentBuilder documentBuilder = null;

        try {
            documentBuilder = factory.newDocumentBuilder();

            Document parse = documentBuilder.parse(inputStream);


            //xml最上层仅一个root
            if (parse.getDocumentElement() != null) {
                area = parseArea(null, parse.getDocumentElement());
            }
        } catch (Exception e) {
        }
        return area;
    }

    /**
     * Fills hotArea, or a new area when it is null, from one element, then recurses into its child
     * elements. For <Map Code="A" Title="Hall"><Room Code="B" Points="0,0,40,20"/></Map> the root
     * gets code A and title Hall, with one child holding code B and pts {0, 0, 40, 20}.
     */
    private HotArea parseArea(HotArea hotArea, Node node) {

        //设置code  title  points
        if (hotArea == null) hotArea = new HotArea();

        Element element = (Element) node;

        //当前element的属性  Code Title Points
        NamedNodeMap attributes = element.getAttributes();

        int length2 = attributes.getLength();

        //获取具体属性设置
        for (int i = 0; i < length2; i++) {

            Node item2 = attributes.item(i);

            String nodeName = item2.getNodeName();

            String nodeValue = item2.getNodeValue();

            // Attribute names are matched case-sensitively, and any other attribute is ignored.
            // Points is always split on commas.
            if ("Code".equals(nodeName)) {
                hotArea.setCode(nodeValue);
            } else if ("Title".equals(nodeName)) {
                hotArea.setTitle(nodeValue);
            } else if ("Points".equals(nodeName)) {
                hotArea.setPts(nodeValue, ",");
            }
        }

        NodeList childNodes = element.getChildNodes();

        int length = childNodes.getLength();

        //递归解析
        for (int i = 0; i < length; i++) {

            Node item = childNodes.item(i);

            // Only element nodes become children, so whitespace text and comments between elements
            // are skipped. Each child is added to the list before it is filled, which keeps the
            // tree in document order.
            if (item instanceof Element) {
                HotArea hotArea1 = new HotArea();

                hotArea.getAreas().add(hotArea1);

                parseArea(hotArea1, item);
            }
        }
        return hotArea;
    }
}
