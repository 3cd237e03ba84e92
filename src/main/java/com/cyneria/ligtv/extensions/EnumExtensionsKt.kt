package com.cyneria.ligtv.extensions
