/*
 * An empty package-private class with no fields, methods or behavior.
 */
package com.misarel.everisk.core.a;

final class e
{
}
