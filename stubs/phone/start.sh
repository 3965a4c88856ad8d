#!/bin/bash
# Builds the project, then starts the stand-in server and the app in Robolectric with typed commands on stdin.
# Usage: bash stubs/phone/start.sh [PORT | URL of a running stand-in server]   (commands: type "help")
set -e
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
(cd "$ROOT" && mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt \
    -Dmdep.includeScope=test) </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "$ROOT/target/test-classes:$ROOT/target/classes:$(cat "$ROOT/target/cp.txt")" phone.PhoneSession "$@"
