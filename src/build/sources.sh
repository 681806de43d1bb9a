#!/usr/bin/env bash
# Copies src/main/java to BUILDDIR/src-main less the files named in src/build/left-out.txt (paths
# under src/main/java; '#' starts a comment): until every file compiles, the build compiles the rest.
set -euo pipefail
base=$1 build=$2
out=$build/src-main
rm -rf "$out" "$build/kotlin-classes" "$build/classes/com/zentafen" && mkdir -p "$out"  # no stale classes
cp -r "$base/src/main/java/." "$out/"
list=$(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/src/build/left-out.txt" | awk 'NF')
if [ -n "$list" ]; then (cd "$out" && printf '%s\n' "$list" | xargs -d '\n' rm -f --); fi
echo "sources: $(find "$out" -type f | wc -l) files built, $(printf '%s' "$list" | awk 'NF' | wc -l) left out"
