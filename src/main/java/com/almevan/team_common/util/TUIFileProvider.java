/*
 * Adds nothing to androidx FileProvider, giving a separately declarable provider class.
 */
package com.almevan.team_common.util;

import androidx.core.content.FileProvider;

public class TUIFileProvider extends FileProvider {
}
