/*
 * Loads one XML asset into a DOM once, at construction, and answers lookups against it. City,
 * company and bank elements are each found by tag name anywhere in the document, and the text of
 * their first matching child elements gives the field values. The list methods turn every matched
 * element into an ordered map of fields. The single-value lookups scan elements in document order,
 * compare one child's text exactly to the argument and return a sibling child's text from the
 * first match. No match gives an empty list or an empty string, and every query reads the same
 * parsed document, so the asset chosen at construction decides what can be found.
 */
package com.drabevo.hotel;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * xml解析工具类
 *
 */
public class XmlParser {
    private Context context;
    /**
     * Parsed document shared by every query; it is set only in the constructor and never
     * reassigned.
     */
    private Document dom;

    /**
     * dir is a path inside the app's assets; any failure to open or parse it is rethrown as
     * IllegalStateException naming that path, so a constructed parser always holds a parsed
     * document.
     */
    public XmlParser(Context context, String dir) {
        try {
            AssetManager am = context.getAssets();
            InputStream is = am.open(dir);
            this.context = context;

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            dom = db.parse(is);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot parse asset " + dir, e);
        }
    }

    /**
     * @Title: getCityInfoByType
     * <p/>
     * 根据给定的type获取城市列表
     * @param type   包含城市type属性值的字符串
     */
    public ArrayList<LinkedHashMap<String, String>> getCityInfoByType(
            String type) {
        ArrayList<LinkedHashMap<String, String>> list = new ArrayList<LinkedHashMap<String, String>>();
        // 按标签city得到Element
        NodeList nl = dom.getElementsByTagName("city");

        if (nl == null) {
            return list;
        }
        // 遍历Elements收集属性值
        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);
            Attr attr = e.getAttributeNode("type");
            String atr = attr.getValue();

            // Keeps a city when its type attribute value occurs anywhere inside the type argument,
            // because indexOf tests for a substring: with type "1,2", cities typed "1" or "2" are
            // kept and "3" is skipped. An empty attribute value matches any argument, because
            // indexOf of an empty string is 0.
            if (type.indexOf(atr) == -1) {
                continue;
            }

            // Keys are inserted in a fixed order that LinkedHashMap keeps when iterated; a city
            // lacking one of these child tags gets an empty string for it.
            LinkedHashMap<String, String> dic = new LinkedHashMap<String, String>();
            dic.put("cityid", getValueByTagName(e, "cityid"));
            dic.put("citycode", getValueByTagName(e, "citycode"));
            dic.put("cityname", getValueByTagName(e, "cityname"));
            dic.put("cityspell", getValueByTagName(e, "cityspell"));

            list.add(dic);
        }
        return list;
    }

    /**
     * Returns the text of the first descendant of e named tagName in document order, read as the
     * value of its first child node, or an empty string when e has no such descendant. Because the
     * search covers all descendants, a same-named element nested deeper in e is found if it comes
     * first.
     */
    private String getValueByTagName(Element e, String tagName) {
        String strReturn = "";
        NodeList nl = e.getElementsByTagName(tagName);
        if (nl != null && nl.getLength() > 0) {
            Element e2 = (Element) nl.item(0);
            strReturn = e2.getFirstChild().getNodeValue();
        }
        return strReturn;
    }

    /**
     * @Title: getAirlineCompanyInfo
     * <p/>
     * 获取所有航空公司信息
     */
    public ArrayList<LinkedHashMap<String, String>> getAirlineCompanyInfo() {
        ArrayList<LinkedHashMap<String, String>> list = new ArrayList<LinkedHashMap<String, String>>();

        NodeList nl = dom.getElementsByTagName("company");

        if (nl == null) {
            return list;
        }
        // 遍历Elements收集属性值
        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);

            // Each company element yields one map holding companycode then companyname, so the
            // list follows the document order of company elements.
            LinkedHashMap<String, String> dic = new LinkedHashMap<String, String>();
            dic.put("companycode", getValueByTagName(e, "companycode"));
            dic.put("companyname", getValueByTagName(e, "companyname"));
            list.add(dic);
        }
        return list;
    }

    /**
     * @param airlineCompanyCode 航空公司code
     * @Title: getCompanyNameByCode
     * <p/>
     * 根据航空公司code获取航空公司名称
     */
    public String getCompanyNameByCode(String airlineCompanyCode) {
        // Returns the companyname of the first company, in document order, whose first companycode
        // text equals the argument exactly (case-sensitive); an empty string means no company
        // matched. A matching company without a companyname does not end the search, so a later
        // company with the same code can still supply the name.
        String strReturn = "";

        NodeList nl = dom.getElementsByTagName("company");
        if (nl == null) {
            return strReturn;
        }
        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);
            NodeList subNl = e.getElementsByTagName("companycode");
            if (subNl == null) {
                continue;
            }
            if (subNl.getLength() > 0) {
                Element subE = (Element) subNl.item(0);
                if (subE == null) {
                    continue;
                }
                if (subE.getFirstChild().getNodeValue()
                        .equals(airlineCompanyCode)) {
                    // 获取Name
                    NodeList temp = e.getElementsByTagName("companyname");
                    if (temp == null || temp.getLength() <= 0) {
                        continue;
                    }
                    strReturn = temp.item(0).getFirstChild().getNodeValue();
                    break;
                }
            }
        }
        return strReturn;
    }

    /**
     * @param airlineCompanyName 航空公司名称
     * @Title: getCompanyCodeByName
     * <p/>
     * 根据航空公司名称获取航空公司code
     */
    public String getCompanyCodeByName(String airlineCompanyName) {
        // Reverse of the code-to-name lookup: it matches the first companyname text exactly and
        // returns that company's first companycode, or an empty string when none matches. With
        // duplicate names, the earliest company in the document wins.
        String strReturn = "";

        NodeList nl = dom.getElementsByTagName("company");

        if (nl == null) {
            return strReturn;
        }

        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);
            NodeList subNl = e.getElementsByTagName("companyname");

            if (subNl == null) {
                continue;
            }

            if (subNl.getLength() > 0) {
                Element subE = (Element) subNl.item(0);
                if (subE == null) {
                    continue;
                } else if (subE.getFirstChild().getNodeValue()
                        .equals(airlineCompanyName)) {
                    NodeList temp = e.getElementsByTagName("companycode");
                    if (temp == null || temp.getLength() <= 0) {
                        continue;
                    }
                    strReturn = temp.item(0).getFirstChild().getNodeValue();
                    break;
                }
            }
        }
        return strReturn;
    }

    /**
     * @param cityName 城市名称
     * @Title: getCityCodeByCityName
     * <p/>
     * 根据定义在城市xml文件中的城市名称获取城市code
     */
    public String getCityCodeByCityName(String cityName) {
        // Scans city elements in document order, comparing each one's first cityname text exactly
        // with cityName. The first match that has a citycode child returns that code, and a match
        // lacking one lets the scan go on.
        String strReturn = "";

        NodeList nl = dom.getElementsByTagName("city");

        if (nl == null) {
            return strReturn;
        }

        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);
            NodeList subNl = e.getElementsByTagName("cityname");
            if (subNl == null) {
                continue;
            }
            if (subNl.getLength() > 0) {
                Element subE = (Element) subNl.item(0);

                if (subE == null) {
                    continue;
                }

                if (subE.getFirstChild().getNodeValue().equals(cityName)) {
                    NodeList temp = e.getElementsByTagName("citycode");
                    if (temp == null || temp.getLength() <= 0) {
                        continue;
                    }
                    strReturn = temp.item(0).getFirstChild().getNodeValue();
                    break;
                }
            }
        }
        return strReturn;
    }

    /**
     * @param cityName 城市名称
     * @Title: getCityIdByCityName
     * <p/>
     * 根据定义在城市xml文件中的城市名称获取城市Id
     */
    public String getCityIdByCityName(String cityName) {
        // Same scan as the name-to-code lookup, but it returns the cityid of the first matching
        // city, or an empty string.
        String strReturn = "";
        NodeList nl = dom.getElementsByTagName("city");
        if (nl == null) {
            return strReturn;
        }

        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);
            NodeList subNl = e.getElementsByTagName("cityname");
            if (subNl == null) {
                continue;
            }
            if (subNl.getLength() > 0) {
                Element subE = (Element) subNl.item(0);
                if (subE == null) {
                    continue;
                } else if (subE.getFirstChild().getNodeValue().equals(cityName)) {
                    NodeList temp = e.getElementsByTagName("cityid");
                    if (temp == null || temp.getLength() <= 0) {
                        continue;
                    }
                    strReturn = temp.item(0).getFirstChild().getNodeValue();
                    break;
                }
            }
        }
        return strReturn;
    }

    /**
     * @param cityCode 城市code
     * @Title: getCityNameByCode
     * 根据定义在城市xml文件中的城市code获取城市名称
     */
    public String getCityNameByCode(String cityCode) {
        // Matches on the first citycode text and returns the city's cityname; if two cities share
        // a code, the one earlier in the document is returned.
        String strReturn = "";
        NodeList nl = dom.getElementsByTagName("city");
        if (nl == null) {
            return strReturn;
        }

        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);
            NodeList subNl = e.getElementsByTagName("citycode");
            if (subNl == null) {
                continue;
            }
            if (subNl.getLength() > 0) {
                Element subE = (Element) subNl.item(0);
                if (subE == null) {
                    continue;
                } else if (subE.getFirstChild().getNodeValue()
                        .equals(cityCode)) {
                    NodeList temp = e.getElementsByTagName("cityname");
                    if (temp == null || temp.getLength() <= 0) {
                        continue;
                    }
                    strReturn = temp.item(0).getFirstChild().getNodeValue();
                    break;
                }
            }
        }
        return strReturn;
    }

    /**
     * @param cityCode 城市code
     * @Title: getCityIdByCode
     * <p/>
     * 根据定义在城市xml文件中的城市code获取城市id
     */
    public String getCityIdByCode(String cityCode) {
        // Matches on citycode like the code-to-name lookup but returns the cityid; an empty string
        // means no city had that code or no match had a cityid.
        String strReturn = "";
        NodeList nl = dom.getElementsByTagName("city");
        if (nl == null) {
            return strReturn;
        }

        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);
            NodeList subNl = e.getElementsByTagName("citycode");
            if (subNl == null) {
                continue;
            }
            if (subNl.getLength() > 0) {
                Element subE = (Element) subNl.item(0);
                if (subE == null) {
                    continue;
                } else if (subE.getFirstChild().getNodeValue()
                        .equals(cityCode)) {
                    NodeList temp = e.getElementsByTagName("cityid");
                    if (temp == null || temp.getLength() <= 0) {
                        continue;
                    }
                    strReturn = temp.item(0).getFirstChild().getNodeValue();
                    break;
                }
            }
        }
        return strReturn;
    }

    /**
     * @param cityId 城市id
     * @Title: getCityCodeById
     * <p/>
     * 根据城市id获取对应code
     */
    public String getCityCodeById(String cityId) {
        // Inverse of getCityIdByCode: it matches the first cityid text and returns the city's
        // citycode. Ids are compared as strings, so "07" and "7" do not match.
        String strReturn = "";
        NodeList nl = dom.getElementsByTagName("city");
        if (nl == null) {
            return strReturn;
        }
        // 遍历Elements收集属性值
        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);
            NodeList subNl = e.getElementsByTagName("cityid");

            if (subNl == null) {
                continue;
            }
            if (subNl.getLength() > 0) {
                Element subE = (Element) subNl.item(0);
                if (subE == null) {
                    continue;
                } else if (subE.getFirstChild().getNodeValue().equals(cityId)) {
                    NodeList temp = e.getElementsByTagName("citycode");
                    if (temp == null || temp.getLength() <= 0) {
                        continue;
                    }
                    strReturn = temp.item(0).getFirstChild().getNodeValue();
                    break;
                }
            }
        }
        return strReturn;
    }

    /**
     * @Title: getPcBankInfo
     * <p/>
     * 获取所有pc支付方式信息
     */
    public ArrayList<LinkedHashMap<String, String>> getPcBankInfo() {
        ArrayList<LinkedHashMap<String, String>> list = new ArrayList<LinkedHashMap<String, String>>();

        NodeList nl = dom.getElementsByTagName("bank");

        if (nl == null) {
            return list;
        }
        // 遍历Elements收集属性值
        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);

            // Each bank element becomes a map of bankname then bankcode, in document order;
            // missing child tags give empty strings.
            LinkedHashMap<String, String> dic = new LinkedHashMap<String, String>();
            dic.put("bankname", getValueByTagName(e, "bankname"));
            dic.put("bankcode", getValueByTagName(e, "bankcode"));
            list.add(dic);
        }
        return list;
    }

}
