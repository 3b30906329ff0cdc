package com.sollevo.en.grammar.jetpack.utils.xml.base;

import java.io.Serializable;

/** The base of the records that Xml4bigKit reads from the course XML files. */
public class XmlBase implements Serializable {
}
