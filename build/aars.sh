#!/usr/bin/env bash
# Puts each AAR of build/aars.txt into the local Maven repository as that artifact's .jar (its classes.jar),
# and keeps its res/ and AndroidManifest.xml under .aars/ for aapt (build/aapt.sh).
# Run before Maven; a second run only does what is missing.
set -euo pipefail
cd "$(dirname "$0")/.."
repo=$(mvn -q -B help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null | sed "s/\x1b\[[0-9;]*m//g" | tail -1)
[ -d "$repo" ] || repo="$HOME/.m2/repository"
out=.aars
mkdir -p "$out/files"
stamp="$out/done-$(cat build/aars.txt build/aar_res.py | sha1sum | cut -c1-12)"
[ -f "$stamp" ] && exit 0

# one Maven run fetches every AAR file
{
  echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>local</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
  while IFS=: read -r g a v; do
    [ -n "$g" ] || continue
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
    echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done < build/aars.txt
  echo '</dependencies></project>'
} > "$out/pom.xml"
mvn -q -B -f "$out/pom.xml" dependency:copy-dependencies -DoutputDirectory="$PWD/$out/files" -Dmdep.prependGroupId=true

python3 build/aar_res.py "$repo" "$out" build/aars.txt
touch "$stamp"
