package com.ixdavia.bigmarketapps.apps;

import com.ixdavia.bigmarketapps.model.ModelApps;

/**
 * An app picked for the favourite grid: the same name, package and icon as ModelApps.
 */
public class ModelSelectionApps extends ModelApps {
}
