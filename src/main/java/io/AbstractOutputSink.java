/*
 * Abstract OutputStream base that adds no members of its own.
 */
package io;

import java.io.OutputStream;

public abstract class AbstractOutputSink extends OutputStream {}
