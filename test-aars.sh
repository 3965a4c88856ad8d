#!/bin/bash
# Puts the classes of the test-scope AARs (androidx.test) onto the test class path.
set -e
for a in target/test-aars/*.aar; do [ -f "$a" ] || continue; d=${a%.aar}; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && (cd target/test-classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' 2>/dev/null || true)
done
